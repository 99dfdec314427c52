/*
 * Handles clicks inside the goods dialog. Detail and buy both open the goods through the
 * "AwakeGoods" route, sending site and goodsId as a one-element JSON array. For the "pdd" site,
 * that navigation is left to a callback passed to requestPddBeiAn. Every click, closeIv included,
 * ends by dismissing the dialog.
 */
package app.main

import android.app.Dialog
import android.view.View
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R
import org.alnotia.viewHolder.ViewHolder
import org.alnotia.http.JsonUtils
import lib.base.data.params.GoodsParams
import lib.common.res.route.RouteRequest

/**
 * binder is public so the pdd openers can read goods and activity through this listener.
 */
class GoodsDialogClickListener(val binder: GoodsDialogBinder, private val dialog: Dialog) : (View, ViewHolder) -> Unit {
  override fun invoke(v: View, viewHolder: ViewHolder) {
    when(v.id){
      R.id.lookDetailBtn -> {
        // pdd goods are opened only after requestPddBeiAn
        if (binder.goods.data.Site == "pdd"){
          HttpRequestUtils.requestPddBeiAn(binder.activity, PddBeianGoodsOpener(this))
        } else {
          GoodsParams().apply {
            site = binder.goods.data.Site
            goodsId = binder.goods.data.GoodsId
          }.let {
            RouteRequest("AwakeGoods")
                .addParams("data", arrayOf(JsonUtils.parseToJson(it)))
                .navigation(binder.activity.getActivity())
          }
        }
      }
      R.id.buyBtn -> {
        if (binder.goods.data.Site == "pdd"){
          // The buy path uses its own opener, PddBeianBuyOpener, which opens the same route as the
          // detail one.
          HttpRequestUtils.requestPddBeiAn(binder.activity, PddBeianBuyOpener(this))
        } else {
          GoodsParams().apply {
            site = binder.goods.data.Site
            goodsId = binder.goods.data.GoodsId
          }.let {
            RouteRequest("AwakeGoods")
                .addParams("data", arrayOf(JsonUtils.parseToJson(it)))
                .navigation(binder.activity.getActivity())
          }
        }
      }
    }
    // This also runs when requestPddBeiAn has only been started, not yet completed.
    dialog.dismiss()
  }
}
