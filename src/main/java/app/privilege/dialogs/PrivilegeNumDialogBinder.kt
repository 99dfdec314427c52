/*
 * Shows the caller's text as the lucky-user number, so "5" gives "第5位幸运用户", and sends top
 * background taps to ActivateDialogClickHandler.
 */
package app.privilege.dialogs

import android.app.Dialog
import com.jr.android.ui.privilege.PriviegeFragment
import com.jalvonia.www.R
import org.alnotia.viewHolder.ViewHolder

class PrivilegeNumDialogBinder(@JvmField val fragment: PriviegeFragment, val text: String) :
  ((Dialog, ViewHolder) -> Unit) {
  override fun invoke(dialog: Dialog, holder: ViewHolder) {
    holder.setText(
      R.id.numTv,
      "第" + text + "位幸运用户"
    ).setOnClick(
      ActivateDialogClickHandler(this, dialog),
      R.id.topBgIv
    )
  }
}
