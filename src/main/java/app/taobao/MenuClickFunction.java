/*
 * Three-argument function for menu item clicks that navigates from the activity to the clicked
 * item's route; the generic invoke casts its Object arguments and delegates to the typed overload.
 */
package app.taobao;

import android.view.View;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.taobao.TaoBaoActivity;
import com.jr.android.utils.RouteUtils;

import app.res.core.route.RouteInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuClickFunction extends Lambda implements Function3 {
    public final TaoBaoActivity activity;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments must be a View, a Number and a MenuBean, in that order, or the casts throw
        // ClassCastException.
        invoke((View) obj, ((Number) obj2).intValue(), (HomeModel.DataBean.MenuBean) obj3);
        return Unit.INSTANCE;
    }

    public MenuClickFunction(TaoBaoActivity taoBaoActivity) {
        super(3);
        this.activity = taoBaoActivity;
    }

    public final void invoke(View view, int i, HomeModel.DataBean.MenuBean menuBean) {
        // A null view or item throws here, before any routing happens.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(menuBean, "itemData");
        RouteUtils routeUtils = RouteUtils.INSTANCE;
        TaoBaoActivity taoBaoActivity = this.activity;
        RouteInfo route = menuBean.getRoute();
        // A null route also throws, so navigation only ever receives a route.
        Intrinsics.checkExpressionValueIsNotNull(route, "itemData.route");
        routeUtils.navigation(taoBaoActivity, route);
    }
}
