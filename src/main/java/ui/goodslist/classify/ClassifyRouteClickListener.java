/*
 * Opens the route carried by the banner picture reply when the banner is tapped.
 */
package ui.goodslist.classify;

import android.view.View;

import com.jr.android.newModel.ClassifyGoodsPicModel;
import com.jr.android.ui.goodsList.ClassifyGoodsListActivity;
import com.jr.android.utils.RouteUtils;

public final class ClassifyRouteClickListener implements View.OnClickListener {
    public final ClassifyGoodsListActivity activity;
    public final ClassifyGoodsPicModel model;

    public ClassifyRouteClickListener(ClassifyGoodsListActivity activity, ClassifyGoodsPicModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        // The model is fixed at construction, so the route read here comes from the reply this
        // listener was built for, and model.data must be non-null.
        RouteUtils.INSTANCE.navigation(activity.getActivity(), model.data.route);
    }
}
