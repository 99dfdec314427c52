/*
 * Callback given to requestPddBeiAn for the buy button. When invoked, it opens the "AwakeGoods"
 * route with the goods' site and goodsId, read through the click listener's binder.
 */
package app.main

import org.alnotia.http.JsonUtils
import lib.base.data.params.GoodsParams
import lib.common.res.route.RouteRequest

class PddBeianBuyOpener(private val clickListener: GoodsDialogClickListener) : (String) -> Unit{
  override fun invoke(authUrl: String) {
    GoodsParams().apply {
      site = clickListener.binder.goods.data.Site
      goodsId = clickListener.binder.goods.data.GoodsId
    }.let {
      RouteRequest("AwakeGoods")
          .addParams("data", arrayOf(JsonUtils.parseToJson(it)))
          .navigation(clickListener.binder.activity.getActivity())
    }
  }
}
