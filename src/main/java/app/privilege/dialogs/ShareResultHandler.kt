/*
 * After the invite-code step returns RESULT_OK, opens sharing with the invite code from the
 * handler's bean; any other result does nothing.
 */
package app.privilege.dialogs

import android.app.Activity
import android.content.Intent
import com.jr.android.ui.share.ShareActivity

class ShareResultHandler(val owner: InviteCodeDialogHandler) :
  ((Int, Intent?) -> Unit) {
  override fun invoke(resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_OK) {
      ShareActivity.action(
        owner.parent
          .owner.fragment.activity!!,
        owner.bean.invite_code
      )
    }
  }
}
