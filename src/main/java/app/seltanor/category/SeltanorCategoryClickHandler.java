/*
 * Selects a category in SeltanorActivity. It unchecks every entry in the activity's categories and
 * checks the tapped one. It then redraws the category adapter, stores the tapped id in categoryId
 * and refreshes contentList. The boxed invoke unboxes the position and forwards.
 */
package app.seltanor.category;

import android.view.View;

import com.jr.android.newModel.SeltanorCategory;
import com.jr.android.ui.classfiy.SeltanorActivity;

import app.main.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.alnotia.core.widgets.RecyclerViewXX;

public final class SeltanorCategoryClickHandler extends Lambda<Unit> implements Function3<View, Integer, SeltanorCategory, Unit> {
    public final SeltanorActivity activity;

    public SeltanorCategoryClickHandler(SeltanorActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view, Integer position, SeltanorCategory itemData) {
        invoke(view, position.intValue(), itemData);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View view, int position, @NotNull SeltanorCategory itemData){
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        // Clearing every flag before setting one leaves exactly one category checked. For example,
        // tapping position 2 of 4 leaves only index 2 true.
        for (SeltanorCategory category : this.activity.categories) {
            category.setCheck(false);
        }
        // position indexes categories directly, so it must be below the list's size or get throws.
        this.activity.categories.get(position).setCheck(true);
        this.activity.categoryAdapter.notifyDataSetChanged();
        this.activity.categoryId = this.activity.categories.get(position).getId();
        ((RecyclerViewXX) this.activity.findViewById(ViewIds.contentList)).refresh();
    }

}
