/*
 * Does the same work as TmgjGoodsClickListener. It copies Site and GoodsId into GoodsParams,
 * serialises them to JSON under "data" and opens goods detail; the view and position are not read.
 */
package app.ui.tmgj

import android.view.View
import com.jr.android.newModel.GoodsModel
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.tmgj.TMGJActivity
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils

class TmgjGoodsTapListener(val activity: TMGJActivity):(View,Int,GoodsModel.DataBean)->Unit{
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
