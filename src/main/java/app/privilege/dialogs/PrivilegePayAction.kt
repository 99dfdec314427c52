/*
 * Places a privilege order for the chosen pay type, reading id, product type, product id and end
 * price from the activity's item and the count from countTv when invoked; absent item fields go
 * out as empty strings.
 */
package app.privilege.dialogs

import android.widget.TextView
import app.main.ViewIds
import com.jr.android.utils.PayDialog

class PrivilegePayAction(@JvmField val owner: PrivilegeDetailOwner) : ((Int) -> Unit) {
  override fun invoke(payType: Int) {
    PayDialog.placeOrder(
      activity = owner.activity,
      id = owner.activity.itemData?.id ?: "",
      productType = owner.activity.itemData?.product_type ?: "",
      type = payType,
      productId = owner.activity.itemData?.product_id ?: "",
      money = owner.activity.itemData?.end_price ?: "",
      count = owner.activity.findViewById<TextView>(ViewIds.countTv).text.toString(),
      alipaySuccess = PayResultHandler(this),
      fail = ToastHandler(this)
    )
  }
}
