/*
 * Handles a tap on a brand-details item. It fills a GoodsParams with the item's Site and GoodsId,
 * converts it to JSON, and opens GoodsDetailsActivity. The JSON goes in as a one-element array
 * under the "data" key.
 */
package app.brand.detail

import android.view.View
import com.jr.android.model.BrandDetailsModel
import com.jr.android.ui.brandDetails.BrandDetailsActivity
import com.jr.android.ui.goods.GoodsDetailsActivity
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils

class BrandDetailsItemClickHandler(private val activity:BrandDetailsActivity):
    Function3<View, Int, BrandDetailsModel.DataBean.ItemsBean, Unit> {

    override fun invoke(view: View, position: Int, itemData: BrandDetailsModel.DataBean.ItemsBean) {
        GoodsParams()
            .let {
                it.site = itemData.Site
                it.goodsId = itemData.GoodsId
                activity.apply {
                    startActivity(GoodsDetailsActivity::class.java)
                        .addParams("data", arrayOf(JsonUtils.parseToJson(it)))
                        .navigation()
                }
            }
    }
}
