package app.privilege.dialogs

import com.jr.android.ui.oilPreferential.OilOrderActivity

/**
 * An Alipay recharge went through: tells the user and opens the recharge orders.
 */
class PhoneRechargeOrderCallback(val owner: PhoneRechargePayAction) : (String, String) -> Unit {
    override fun invoke(resultStatus: String, extData: String) {
        owner.owner.activity.toast("充值成功")
        OilOrderActivity.action(owner.owner.activity, "我的订单", 3)
    }
}
