/*
 * Works like the first-slot handler but for the second hot item: a click navigates to the route of
 * list entry 1 using the fragment's context.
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

public final class HotSecondClickListener implements View.OnClickListener {
    public final List list;
    public final FirstPlusFragment fragment;
    public final HomeModel model;

    public HotSecondClickListener(List list, FirstPlusFragment firstPlusFragment, HomeModel homeModel) {
        this.list = list;
        this.fragment = firstPlusFragment;
        this.model = homeModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // At least two entries are needed, so a list of zero or one item leaves the click with no
        // effect.
        if (!this.list.isEmpty() && this.list.size() >= 2) {
            RouteUtils routeUtils = RouteUtils.INSTANCE;
            Context context = this.fragment.getContext();
            // Throws when the fragment has no context, such as after it is detached.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            Object obj = this.list.get(1);
            Intrinsics.checkExpressionValueIsNotNull(obj, "list[1]");
            // The entry is cast to HotBean, so a list holding another type throws here.
            RouteInfo route = ((HomeModel.DataBean.HotBean) obj).getRoute();
            Intrinsics.checkExpressionValueIsNotNull(route, "list[1].route");
            routeUtils.navigation(context, route);
        }
    }
}
