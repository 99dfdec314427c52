/*
 * Opens the order main screen on any click, without looking at which view was tapped.
 */
package app.order.handler

import android.view.View
import com.jr.android.ui.order.OrderActivity
import com.jr.android.ui.order.OrderMainActivity

class OrderMainClickListener(val activity: OrderActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    activity.startActivity(OrderMainActivity::class.java)
      .navigation()
  }
}
