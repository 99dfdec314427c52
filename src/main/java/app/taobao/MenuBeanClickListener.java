/*
 * Click handler that navigates from the activity to the route of the activity's current menuBean.
 */
package app.taobao;

import android.view.View;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.taobao.TaoBaoActivity;
import com.jr.android.utils.RouteUtils;

import app.res.core.route.RouteInfo;

import kotlin.jvm.internal.Intrinsics;

public final class MenuBeanClickListener implements View.OnClickListener {
    public final TaoBaoActivity activity;

    public MenuBeanClickListener(TaoBaoActivity taoBaoActivity) {
        this.activity = taoBaoActivity;
    }

    @Override
    public final void onClick(View view) {
        // menuBean is read when the click happens, not at construction, so a click before it is
        // set does nothing.
        HomeModel.DataBean.MenuBean menuBean = this.activity.menuBean;
        if (menuBean != null) {
            RouteUtils routeUtils = RouteUtils.INSTANCE;
            TaoBaoActivity taoBaoActivity = this.activity;
            RouteInfo route = menuBean.getRoute();
            // A null route fails this check with an exception before any navigation starts.
            Intrinsics.checkExpressionValueIsNotNull(route, "route");
            routeUtils.navigation(taoBaoActivity, route);
        }
    }
}
