/*
 * Handles the result of a launched screen: only RESULT_OK opens sharing with the invite code held
 * by the host callback, and any other result is ignored.
 */
package ui.vip

import android.app.Activity
import android.content.Intent
import com.jr.android.ui.share.ShareActivity

class ShareResultListener(private val host: InviteRequiredCallback) :
    (Int, Intent?) -> Unit {
    override fun invoke(suc: Int, result: Intent?) {
        if (suc == Activity.RESULT_OK) {
            host.handler.fragment.activity!!.also { activity ->
                ShareActivity.action(activity, host.userData.invite_code)
            }
        }
    }
}
