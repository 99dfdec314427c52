/*
 * Shows the lucky-user number from the stored join count and hands top background taps to
 * TopBgClickHandler.
 */
package app.privilege.dialogs

import android.app.Dialog
import com.jr.android.App
import com.jr.android.ui.privilege.PriviegeCenterFragment
import com.jalvonia.www.R
import org.alnotia.viewHolder.ViewHolder

class PrivilegeJoinCountDialogBinder(@JvmField val fragment: PriviegeCenterFragment) :
  ((Dialog, ViewHolder) -> Unit) {
  override fun invoke(dialog: Dialog, holder: ViewHolder) {
    // Throws if the app has no user info at bind time.
    holder.setText(
      R.id.numTv,
      "第${App.instance.userInfo()!!.data.pay_info.join_count}位幸运用户"
    ).setOnClick(
      TopBgClickHandler(this, dialog),
      R.id.topBgIv
    )
  }
}
