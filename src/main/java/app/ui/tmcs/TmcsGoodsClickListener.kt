/*
 * Opens goods detail for a tapped TMCS item. It reads the capitalised Site and GoodsId fields of
 * GoodsModel.DataBean into GoodsParams and sends them as JSON under "data"; the view and position
 * go unused.
 */
package app.ui.tmcs

import android.view.View
import com.jr.android.newModel.GoodsModel
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.tmcs.TMCSActivity
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils

/**
 * 商品点击监听
 */
class TmcsGoodsClickListener(private val activity: TMCSActivity): (View, Int, GoodsModel.DataBean)->Unit {
    override fun invoke(view: View, position: Int, itemData: GoodsModel.DataBean) {
        //跳转到商品详情
        val params = GoodsParams()
        params.site = itemData.Site
        params.goodsId = itemData.GoodsId
        activity.startActivity(GoodsDetailsActivity::class.java)
            .addParams("data", JsonUtils.parseToJson(params))
            .navigation()
    }
}
