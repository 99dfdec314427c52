/*
 * Takes the fragment directly and, when checked, opens the invite-code binding flow on its
 * activity with the argument 3. Unchecking does nothing, and the fragment must be attached.
 */
package app.ui.user

import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.ui.user.UserFragment
import org.alnotia.viewHolder.ViewHolder

class UserFragmentToggleListener(val fragment:UserFragment):(ViewHolder,Boolean)->Unit {
    override fun invoke(holder: ViewHolder, checked: Boolean) {
        if (checked){
            //绑定邀请码
            BindInviteCodeActivity.updateInviteCode(fragment.activity!!, 3).navigation()
        }
    }
}
