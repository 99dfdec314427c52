/*
 * Places a phone recharge order for the chosen pay type, reading the selected price id and the
 * phone typed in the qqEtc field only when invoked.
 */
package app.privilege.dialogs

import app.main.ViewIds
import com.jr.android.utils.PayDialog
import org.alnotia.core.widgets.EditTextClear

class PhoneRechargePayAction(
        val owner: PhoneRechargeOwner
) : ((Int) -> Unit) {
  override fun invoke(payType: Int) {
    PayDialog.placeOrderPhoneRecharge(
        activity = owner.activity,
        id = owner.activity.selectPriceData?.id ?: "",
        phone = owner.activity.findViewById<EditTextClear>(ViewIds.qqEtc).textStr,
        payType = payType,
        alipaySuccess = PhoneRechargeOrderCallback(this),
        fail = PhoneRechargeErrorCallback(this)
    )
  }
}
