/*
 * Opens the first hot item when its view is clicked: the route of list entry 0 goes, with the
 * fragment's context, to the shared navigation helper.
 */
package app.home.first;

import android.content.Context;
import android.view.View;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstPlusFragment;
import com.jr.android.utils.RouteUtils;
import kotlin.jvm.internal.Intrinsics;
import app.res.core.route.RouteInfo;

import java.util.List;

public final class HotFirstClickListener implements View.OnClickListener {
    public final List list;
    public final FirstPlusFragment fragment;
    public final HomeModel model;

    public HotFirstClickListener(List list, FirstPlusFragment firstPlusFragment, HomeModel homeModel) {
        this.list = list;
        this.fragment = firstPlusFragment;
        this.model = homeModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // An empty list makes the click do nothing. Entries are cast to HotBean, so any other
        // element type throws.
        if (!this.list.isEmpty()) {
            RouteUtils routeUtils = RouteUtils.INSTANCE;
            Context context = this.fragment.getContext();
            // A fragment without a context, such as one that has been detached, throws here
            // instead of navigating.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            Object obj = this.list.get(0);
            Intrinsics.checkExpressionValueIsNotNull(obj, "list[0]");
            RouteInfo route = ((HomeModel.DataBean.HotBean) obj).getRoute();
            Intrinsics.checkExpressionValueIsNotNull(route, "list[0].route");
            routeUtils.navigation(context, route);
        }
    }
}
