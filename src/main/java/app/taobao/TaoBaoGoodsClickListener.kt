/*
 * Opens the goods detail screen when an item in the Taobao list is tapped. It copies the item's
 * site and goodsId into a GoodsParams, turns that into JSON and passes it under the key "data";
 * the view and position are not read.
 */
package app.taobao

import android.view.View
import com.jr.android.newModel.GoodsList
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.taobao.TaoBaoActivity
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils

/**
 * 淘宝商品点击监听
 */
class TaoBaoGoodsClickListener(private val activity: TaoBaoActivity): (View, Int, GoodsList)->Unit{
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
