/*
 * When the toggle becomes checked, opens the invite-code binding flow with the argument 3 and
 * unchecking does nothing. The handler's fragment must be attached, because its activity is
 * force-unwrapped.
 */
package app.ui.user

import com.jr.android.ui.login.BindInviteCodeActivity
import org.alnotia.viewHolder.ViewHolder

class InviteCodeToggleListener(private val handler: UserActionHandler): (ViewHolder, Boolean)->Unit {
    override fun invoke(holder: ViewHolder, checked: Boolean) {
        if (checked){
            //绑定邀请码
            BindInviteCodeActivity.updateInviteCode(handler.fragment.activity!!, 3).navigation()
        }
    }
}
