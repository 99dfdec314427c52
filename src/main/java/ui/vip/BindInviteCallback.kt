/*
 * When the user confirms the dialog, opens the invite-code binding screen for the fragment's
 * activity, passing 3; declining does nothing.
 */
package ui.vip

import org.alnotia.viewHolder.ViewHolder
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.ui.vip.VIPFragment121

class BindInviteCallback(val fragment: VIPFragment121) : Function2<ViewHolder, Boolean, Unit> {
    override fun invoke(v: ViewHolder, isOk: Boolean) {
        if (isOk) {
            BindInviteCodeActivity.updateInviteCode(fragment.activity!!, 3).navigation()
        }
    }
}
