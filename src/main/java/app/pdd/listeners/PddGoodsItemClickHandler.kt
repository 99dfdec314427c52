/*
 * Opens goods details for a tapped item, with site and goods id packed as one JSON string.
 */
package app.pdd.listeners

import android.view.View
import com.jr.android.newModel.GoodsList
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.pdd.PddActivity
import com.jr.android.utils.HttpRequestUtils
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils

class PddGoodsItemClickHandler(val activity: PddActivity) :
  ((View, Int, GoodsList) -> Unit) {
  override fun invoke(view: View, viewType: Int, itemData: GoodsList) {
    // Navigation runs only inside the lambda passed to requestPddBeiAn, so whether and when the
    // screen opens rests on that call.
    HttpRequestUtils.requestPddBeiAn(activity, {
      activity.startActivity(GoodsDetailsActivity::class.java)
        .addParams("data", arrayOf(JsonUtils.parseToJson(GoodsParams().apply {
          site = itemData.site
          goodsId = itemData.goodsId
        })))
        .navigation()
    })
  }
}
