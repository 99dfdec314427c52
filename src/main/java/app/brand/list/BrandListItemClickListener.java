/*
 * Kotlin three-argument lambda used as a click handler for brand list items. Given the clicked
 * view, its position and the item, it opens BrandDetailsActivity for that item's id. The generic
 * invoke unboxes its arguments and returns Unit, as Function3 requires.
 */
package app.brand.list;

import android.view.View;

import com.jr.android.newModel.BrandListModel;
import com.jr.android.ui.brandDetails.BrandDetailsActivity;
import com.jr.android.ui.brandList.BrandListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrandListItemClickListener extends Lambda implements Function3 {
    public final BrandListActivity activity;

    public BrandListItemClickListener(BrandListActivity activity1) {
        // super(3) declares the lambda's arity to the Kotlin runtime.
        super(3);
        activity = activity1;
    }

    @Override
    public Object invoke(Object view, Object position, Object itemData) {
        // Position arrives boxed as a Number. Arguments of any other type fail here with
        // ClassCastException.
        invoke((View) view, ((Number) position).intValue(), (BrandListModel.DataBeanX.DataBean) itemData);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, BrandListModel.DataBeanX.DataBean itemData) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        // The item id is converted with toString and passed, with the activity from getActivity,
        // to the detail screen's action.
        BrandDetailsActivity.Companion.action(activity.getActivity(), itemData.id.toString());
    }
}
