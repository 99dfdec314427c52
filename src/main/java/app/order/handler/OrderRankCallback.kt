/*
 * Loads the order ranking in pages of 20, keeping the next page number in page and pushing results
 * into the activity's adapter.
 */
package app.order.handler

import com.jr.android.newModel.OrderRankModel
import com.jr.android.ui.order.OrderRankActivity
import app.main.ViewIds
import org.alnotia.http.HttpRequest
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

class OrderRankCallback(val activity: OrderRankActivity) :
  RecyclerViewX.OnBindListener<OrderRankModel>() {
  /**
   * Next page to request; reset to 1 by a refresh and raised by one after each non-empty page.
   */
  var page = 1

  override fun url(): String {
    return "order/get_rankinglist"
  }

  override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
    if (isRefresh) {
      page = 1
    }
    builder.binder(activity)
      .addParams("page", page)
      .addParams("page_size", 20)
  }

  override fun onRefresh(model: OrderRankModel) {
    if (model.data.isNotEmpty()) {
      page++
      activity.adapter.setNewData(model.data)
    } else {
      activity.findViewById<RecyclerViewXX>(ViewIds.recyclerView).recyclerViewX.noData()
    }
  }

  override fun onLoadMore(model: OrderRankModel) {
    if (model.data.isNotEmpty()) {
      page++
      activity.adapter.addData(model.data)
      // A short page ends paging: 13 rows stop it, while exactly 20 ask for another page, which
      // may come back empty and end it then.
      if (model.data.size % 20 != 0) {
        activity.findViewById<RecyclerViewXX>(ViewIds.recyclerView).recyclerViewX.loadMoreEnd()
      }
    } else {
      activity.findViewById<RecyclerViewXX>(ViewIds.recyclerView).recyclerViewX.loadMoreEnd()
    }
  }
}
