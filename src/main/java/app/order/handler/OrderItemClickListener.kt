/*
 * Turns a tap on an order row into a jump to the goods details screen, passing the item's site and
 * goods id as one JSON string inside a one-element array.
 */
package app.order.handler

import android.view.View
import com.jr.android.model.OrderModel
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.order.OrderListFragment
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils
import lib.base.router.navigation.NavigationBuilder

class OrderItemClickListener(val fragment: OrderListFragment) :
  ((View, Int, OrderModel.DataBean.ItemsBean) -> Unit) {
  override fun invoke(view: View, viewType: Int, itemData: OrderModel.DataBean.ItemsBean) {
    // Rows marked private or not clickable do nothing; both flags must allow it.
    if (!itemData.is_privacy && itemData.is_click) {
      NavigationBuilder(fragment.activity, GoodsDetailsActivity::class.java)
        .addParams("data", arrayOf(JsonUtils.parseToJson(GoodsParams().apply {
          site = itemData.site
          goodsId = itemData.goods_id
        })))
        .navigation()
    }
  }
}
