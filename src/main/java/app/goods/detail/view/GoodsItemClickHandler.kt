/*
 * Opens a new GoodsDetailsActivity for a tapped GoodsModel.DataBean list item.
 */
package app.goods.detail.view

import android.view.View
import com.jr.android.newModel.GoodsModel
import com.jr.android.ui.goods.GoodsDetailsActivity
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils

class GoodsItemClickHandler(private val activity: GoodsDetailsActivity) : (View, Int, GoodsModel.DataBean) -> Unit {
    override fun invoke(view: View, position: Int, itemData: GoodsModel.DataBean) {
        val goodsParams = GoodsParams()
        goodsParams.site = itemData.Site
        goodsParams.goodsId = itemData.GoodsId
        // Only site and goodsId are filled; the params travel as JSON in a one-element array under
        // the key data.
        activity.startActivity(GoodsDetailsActivity::class.java).addParams("data", arrayOf(JsonUtils.parseToJson(goodsParams))).navigation()
    }
}
