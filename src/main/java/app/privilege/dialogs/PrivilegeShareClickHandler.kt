/*
 * Handles the income dialog's clicks: close dismisses it, recommend opens sharing with the user's
 * invite code.
 */
package app.privilege.dialogs

import android.app.Dialog
import android.view.View
import com.jr.android.App
import com.jr.android.ui.share.ShareActivity
import com.jalvonia.www.R
import org.alnotia.utils.text.StringUtils
import org.alnotia.viewHolder.ViewHolder

class PrivilegeShareClickHandler(@JvmField val owner: PrivilegeIncomeDialogBinder, val dialog: Dialog) :
  ((View, ViewHolder) -> Unit) {
  override fun invoke(view: View, holder: ViewHolder) {
    when (view.id) {
      R.id.closeIv -> dialog.dismiss()
      R.id.recommendTv -> {
        // Without user info or its data nothing happens.
        App.instance.userInfo()?.data?.let {
          // With no invite code, a confirm dialog asks the user to bind an inviter first, and its
          // choice goes to InviteCodeDialogHandler.
          if (StringUtils.isEmpty(it.invite_code)) {
            owner.fragment.isOkDialog().default("执行该操作需要绑定邀请人")
                .setBtnRight("去填写").setBtnLeft("稍后填写")
                .show(InviteCodeDialogHandler(it, this))
          } else {
            ShareActivity.action(
                owner.fragment.activity!!,
                it.invite_code
            )
          }
        }
      }
    }
  }
}
