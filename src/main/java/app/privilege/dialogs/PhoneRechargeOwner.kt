package app.privilege.dialogs

import android.view.View
import app.main.ViewIds
import com.jr.android.App
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.ui.privilege.PrivilegeRechargeActivity
import com.jr.android.utils.PayDialog
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.utils.text.StringUtils

/**
 * The pay button of a recharge screen: a price must be chosen, the account filled in and an inviter
 * bound; then the payment way is asked and PhoneRechargePayAction places the order.
 */
class PhoneRechargeOwner(val activity: PrivilegeRechargeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.selectPriceData == null) {
            activity.toast("请选择充值面额")
            return
        }
        if (activity.findViewById<EditTextClear>(ViewIds.qqEtc).textStr.isEmpty()) {
            activity.toast("请输入充值账号")
            return
        }
        if (StringUtils.isEmpty(App.instance.userInfo().data?.invite_code)) {
            activity.isOkDialog().default_("执行该操作需要绑定邀请人").setBtnRight("去填写").setBtnLeft("稍后填写")
                .show { _, ok -> if (ok) BindInviteCodeActivity.updateInviteCode(activity, 3).navigation() }
            return
        }
        PayDialog.showPayWay(activity, PhoneRechargePayAction(this))
    }
}
