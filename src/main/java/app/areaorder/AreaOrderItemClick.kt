/*
 * Handles a tap on an area-order list row by opening the goods details screen for that row's
 * goods. The site and goods id go into a GoodsParams, which is sent as JSON under the "data" key.
 */
package app.areaorder

import android.view.View
import com.jr.android.newModel.AreaOrderData
import com.jr.android.ui.areaOrder.AreaOrderListFragment
import com.jr.android.ui.goods.GoodsDetailsActivity
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils
import lib.base.router.navigation.NavigationBuilder

internal class AreaOrderItemClick(val fragment: AreaOrderListFragment) : Function3<View, Int, AreaOrderData, Unit> {
    override fun invoke(view: View, position: Int, itemData: AreaOrderData) {
        // Rows flagged private or not clickable are ignored, so no navigation happens for them.
        if (itemData.is_privacy || !itemData.is_click) return
        val params = GoodsParams().apply {
            site = itemData.site
            goodsId = itemData.goods_id
        }
        NavigationBuilder(fragment.activity, GoodsDetailsActivity::class.java)
                .addParams("data", arrayOf(JsonUtils.parseToJson(params)))
                .navigation()
    }
}
