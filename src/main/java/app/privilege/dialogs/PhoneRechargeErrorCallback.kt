package app.privilege.dialogs

/**
 * The recharge order was refused: shows the server's reason.
 */
class PhoneRechargeErrorCallback(val owner: PhoneRechargePayAction) : (String) -> Unit {
    override fun invoke(msg: String) {
        owner.owner.activity.toast(if (msg.isEmpty()) "下单失败" else msg)
    }
}
