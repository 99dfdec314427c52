/*
 * Opens the tapped SeltanorDataItem's site_url in WebActivity over SeltanorActivity, with an empty
 * title. The Integer invoke unboxes the position and calls the typed invoke, where only the item
 * is used. A null boxed position throws at unboxing.
 */
package app.seltanor.category;

import android.view.View;

import com.jr.android.newModel.SeltanorDataItem;
import com.jr.android.ui.WebActivity;
import com.jr.android.ui.classfiy.SeltanorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SeltanorSiteClickHandler extends Lambda<Unit> implements Function3<View, Integer, SeltanorDataItem, Unit> {
    public final SeltanorActivity activity;

    public SeltanorSiteClickHandler(SeltanorActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view, Integer position, SeltanorDataItem itemData) {
        invoke(view, position.intValue(), itemData);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View view, int position, @NotNull SeltanorDataItem itemData) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        WebActivity.Companion companion = WebActivity.Companion;
        SeltanorActivity seltanorActivity = this.activity;
        String site_url = itemData.getSite_url();
        // The empty-string fallback keeps a null site_url from reaching startAction. An item
        // without one opens WebActivity with an empty address.
        if (site_url == null) {
            site_url = "";
        }
        companion.startAction(seltanorActivity, "", site_url);
    }
}
