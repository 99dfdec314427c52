/*
 * Handles a tap on a goods row of XGListPlus2Fragment as a Kotlin three-argument function (view,
 * position, item). Only the item is used. Adverts with isAd 1 navigate by their route; every other
 * row opens goods details with its site and goods id.
 */
package app.ui.xg.listeners;

import android.view.View;

import com.jr.android.newModel.GoodsList;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.ui.index.xg.XGListPlus2Fragment;
import com.jr.android.utils.RouteUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** A row of a ranking / best-seller tab: an advert opens its route, a goods its details. */
public final class ItemClickListener extends Lambda<Unit> implements Function3<View, Integer, GoodsList, Unit> {
    public final XGListPlus2Fragment fragment;

    public ItemClickListener(XGListPlus2Fragment fragment) {
        // The Lambda arity is 3, matching Function3.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view, Integer position, GoodsList item) {
        // A detached fragment or a null item does nothing, so requireActivity below has an
        // activity to return.
        if (fragment.getActivity() == null || item == null) return Unit.INSTANCE;
        if (item.getIsAd() == 1) {
            // An advert without a route does nothing.
            if (item.route != null) RouteUtils.INSTANCE.navigation(fragment.requireActivity(), item.route);
        } else {
            // A null site or goods id is passed as an empty string, and the last argument is
            // always empty.
            GoodsDetailsActivity.Companion.action(fragment.requireActivity(), item.getSite() == null ? "" : item.getSite(),
                    item.getGoodsId() == null ? "" : item.getGoodsId(), "");
        }
        return Unit.INSTANCE;
    }
}
