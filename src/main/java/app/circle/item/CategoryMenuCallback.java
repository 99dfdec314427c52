/*
 * Turns the category list fetched for IVMainListActivity into a dropdown. A catch-all entry is put
 * first, and a SearchCir3PW is built with the activity's current selection and a
 * TabCategorySelectHandler. That popup replaces any earlier one on the activity and is shown below
 * the clicked view.
 */
package app.circle.item;

import android.view.View;
import android.widget.PopupWindow;

import com.jr.android.newModel.CollegeCateModel;
import com.jr.android.ui.circle.item3.IVMainListActivity;
import com.jr.android.ui.circle.item3.SearchCir3PW;

import org.alnotia.core.callback.DetailCallback;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class CategoryMenuCallback extends DetailCallback<List<CollegeCateModel>> {
    public final CategoryClickListener owner;
    public final View anchor;

    public CategoryMenuCallback(CategoryClickListener listener, View anchor) {
        this.owner = listener;
        this.anchor = anchor;
    }


    @Override
    public void failed(@Nullable Throwable e, @NotNull String msg, boolean networkError, boolean logicError) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }


    @Override
    public void suc(@NotNull List<CollegeCateModel> item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Index 0 moves every server entry down one place, so a list of 3 becomes 4 with "全部"
        // first. The list must accept add for this to work.
        item.add(0, new CollegeCateModel(true, "0", "全部"));
        IVMainListActivity activity = this.owner.activity;
        activity.popupWindow = new SearchCir3PW(activity, item, activity.selectCategory, new TabCategorySelectHandler(this));
        PopupWindow tabPW = this.owner.activity.popupWindow;

        if (tabPW != null) {
            tabPW.showAsDropDown(anchor);
        }
    }
}
