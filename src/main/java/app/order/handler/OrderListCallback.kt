/*
 * Feeds the order list: builds the order_list GET request from the fragment's status and
 * commission filters plus its parent's site, attr and date, then puts each returned page into the
 * fragment.
 */
package app.order.handler

import com.jr.android.model.OrderModel
import com.jr.android.ui.order.OrderListFragment
import org.alnotia.http.HttpRequest
import org.alnotia.core.widgets.RecyclerViewX

class OrderListCallback(val fragment: OrderListFragment) :
  RecyclerViewX.OnBindListener<OrderModel>() {
  override fun url(): String {
    return "order/order_list"
  }

  override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
    // The same filters go out on refresh and on load more; isRefresh is not read here.
    builder.addParams("status", fragment.status)
      .addParams("commission_type", fragment.type)
      .addParams("site", fragment.parent.site)
      .addParams("attr", fragment.parent.attr)
      .addParams("date", fragment.parent.dateKey)
      .get()
  }

  /**
   * Refresh replaces the rows and load more appends them; a null data field turns into the list's
   * error state instead.
   */
  override fun onRefresh(model: OrderModel) {
    val data = model.data
    if (data != null) {
      fragment.setData(data.items)
    } else {
      fragment.rvXX.recyclerViewX.loadError("加载失败，请重试")
    }
  }

  override fun onLoadMore(model: OrderModel) {
    val data = model.data
    if (data != null) {
      fragment.addData(data.items)
    } else {
      fragment.rvXX.recyclerViewX.loadMoreFailed()
    }
  }
}
