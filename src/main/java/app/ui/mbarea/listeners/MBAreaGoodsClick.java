package app.ui.mbarea.listeners;

import android.content.Context;

import com.jr.android.newModel.GoodsList;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.utils.RouteUtils;

/** A goods of the mother-and-baby lists: an advert opens its route, a goods its details. */
final class MBAreaGoodsClick {
    private MBAreaGoodsClick() {
    }

    static void open(Context context, GoodsList item) {
        if (context == null || item == null) return;
        if (item.getIsAd() == 1) {
            if (item.route != null) RouteUtils.INSTANCE.navigation(context, item.route);
        } else {
            GoodsDetailsActivity.Companion.action(context, item.getSite() == null ? "" : item.getSite(),
                    item.getGoodsId() == null ? "" : item.getGoodsId(), "");
        }
    }
}
