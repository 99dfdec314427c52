/*
 * Routes the result of an order lookup to one of two screens: a success screen carrying the found
 * item, or an error screen.
 */
package app.order.handler

import com.jr.android.model.OrderModel
import com.jr.android.ui.order.FindOrderActivity
import com.jr.android.ui.order.OrderResultErrorActivity
import com.jr.android.ui.order.OrderResultSucActivity
import org.alnotia.core.callback.DetailCallback

/**
 * 查询订单结果的回调
 */
class OrderResultCallback(val activity: FindOrderActivity) :
  DetailCallback<OrderModel.DataBean.ItemsBean>() {

  override fun suc(value: OrderModel.DataBean.ItemsBean) {
    activity.startActivity(
      OrderResultSucActivity::class.java
    ).addParams("data", value)
      .navigation()
  }

  /**
   * Both a failed request and a response with another code lead to the same error screen, which
   * gets no data.
   */
  override fun failed(e: Throwable?, msg: String, fromCache: Boolean, showError: Boolean) {
    activity.startActivity(
      OrderResultErrorActivity::class.java
    ).navigation()
  }

  override fun sucOther(value: OrderModel.DataBean.ItemsBean, code: Int, msg: String) {
    activity.startActivity(
      OrderResultErrorActivity::class.java
    ).navigation()
  }


}
