package app.privilege.dialogs

import android.view.View
import com.jr.android.App
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.ui.privilege.PrivilegeListActivity
import com.jr.android.utils.PayDialog
import org.alnotia.utils.text.StringUtils

/**
 * The buy button of a privilege list: a product must be chosen and an inviter bound; then the
 * payment way is asked and PrivilegePayAction places the order.
 */
class PrivilegeDetailOwner(@JvmField val activity: PrivilegeListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.itemData == null) {
            activity.toast("请选择要购买的特权")
            return
        }
        if (StringUtils.isEmpty(App.instance.userInfo().data?.invite_code)) {
            activity.isOkDialog().default_("执行该操作需要绑定邀请人").setBtnRight("去填写").setBtnLeft("稍后填写")
                .show { _, ok -> if (ok) BindInviteCodeActivity.updateInviteCode(activity, 3).navigation() }
            return
        }
        PayDialog.showPayWay(activity, PrivilegePayAction(this))
    }
}
