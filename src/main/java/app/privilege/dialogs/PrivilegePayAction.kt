package app.privilege.dialogs

import android.widget.TextView
import app.main.ViewIds
import com.jr.android.utils.PayDialog

class PrivilegePayAction(val owner: PrivilegeDetailOwner) : ((Int) -> Unit) {
  override fun invoke(payType: Int) {
    // Missing item fields are sent as empty strings rather than failing; buy count is the raw
    // count text.
    PayDialog.placeOrder(
      activity = owner.activity,
      productId = owner.activity.itemData?.id ?: "",
      productType = owner.activity.itemData?.product_type ?: "",
      payModel = payType,
      productMonth = owner.activity.itemData?.product_id ?: "",
      payPrice = owner.activity.itemData?.end_price ?: "",
      buyCount = owner.activity.findViewById<TextView>(ViewIds.countTv).text.toString(),
      callback = PayResultHandler(this),
      removeView = ToastHandler(this)
    )
  }
}
