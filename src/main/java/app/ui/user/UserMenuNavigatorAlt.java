/*
 * Navigates to the route of a tapped user-center menu item, using RouteUtils and the fragment's
 * activity. The view is only null-checked, and the position is ignored.
 */
package app.ui.user;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.user.UserFragment;
import com.jr.android.utils.RouteUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.res.core.route.RouteInfo;

public final class UserMenuNavigatorAlt extends Lambda<Unit> implements Function3<View, Integer, HomeModel.DataBean.MenuBean, Unit> {
    public final UserFragment fragment;

    public UserMenuNavigatorAlt(UserFragment userFragment) {
        super(3);
        this.fragment = userFragment;
    }

    @Override
    public Unit invoke(View view, Integer position, HomeModel.DataBean.MenuBean menuBean) {
        // Unboxes the position and delegates to the typed overload, so a null position throws a
        // NullPointerException here.
        invoke(view, position.intValue(), menuBean);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, HomeModel.DataBean.MenuBean menuBean) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(menuBean, "itemData");
        RouteUtils routeUtils = RouteUtils.INSTANCE;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            RouteInfo route = menuBean.getRoute();
            Intrinsics.checkExpressionValueIsNotNull(route, "itemData.route");
            routeUtils.navigation(activity, route);
            return;
        }
        // This is reached only when the fragment is detached from its activity; throw null raises
        // a NullPointerException instead of opening the route.
        throw null;
    }
}
