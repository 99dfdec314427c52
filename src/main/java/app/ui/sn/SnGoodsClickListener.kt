/*
 * Opens the goods detail screen for a tapped SN list item. The item's site and goodsId are packed
 * into GoodsParams and sent as JSON under "data"; the view and position are ignored.
 */
package app.ui.sn

import android.view.View
import com.jr.android.newModel.GoodsList
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.sn.SNActivity
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils

class SnGoodsClickListener(private val activity: SNActivity):(View,Int,GoodsList)->Unit{
    override fun invoke(view: View, position: Int, itemData: GoodsList) {
        //跳转到商品详情
        val params = GoodsParams()
        params.site = itemData.site
        params.goodsId = itemData.goodsId
        activity.startActivity(GoodsDetailsActivity::class.java)
            .addParams("data", JsonUtils.parseToJson(params))
            .navigation()
    }

}
