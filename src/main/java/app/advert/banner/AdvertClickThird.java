/*
 * Click handler for the third advert slot: on a tap it fetches the route of the item at index 2
 * and navigates there through RouteUtils, using the advert group's context.
 */
package app.advert.banner;

import android.content.Context;
import android.view.View;

import com.jr.android.model.HomeModel;
import com.jr.android.utils.RouteUtils;
import com.jr.android.widget.AdvertViewGroup;

import app.res.core.route.RouteInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertClickThird implements View.OnClickListener {
    public final List $items;
    public final AdvertViewGroup $advertGroup;
    public final List $extras;

    public AdvertClickThird(List list, AdvertViewGroup advertViewGroup, List list2) {
        this.$items = list;
        this.$advertGroup = advertViewGroup;
        this.$extras = list2;
    }

    @Override
    public final void onClick(View it) {
        // Nothing happens when the list is null. When it is present, it needs at least three
        // entries, because get(2) throws IndexOutOfBoundsException otherwise.
        if (this.$items != null) {
            RouteUtils routeUtils = RouteUtils.INSTANCE;
            Context context = this.$advertGroup.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            RouteInfo route = ((HomeModel.DataBean.AdBean.ListBeanX) this.$items.get(2)).getRoute();
            Intrinsics.checkExpressionValueIsNotNull(route, "get(2).route");
            routeUtils.navigation(context, route);
        }
    }
}
