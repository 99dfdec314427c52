/*
 * Starts the second invite-code step only when the code has not been made yet.
 */
package app.ui.user

import android.view.View
import com.jr.android.ui.user.MakeInviteCodeOneActivity
import com.jr.android.ui.user.MakeInviteCodeTwoActivity

class MakeInviteCodeClickListener(private val activity: MakeInviteCodeOneActivity): View.OnClickListener{
    override fun onClick(p0: View?) {
        // Nothing happens until exclusiveCode has loaded.
        activity.exclusiveCode?:return
        // Any value other than "0", null included, shows the toast instead.
        if("0".equals(activity.exclusiveCode!!.is_exclusive))//如果是未制作
            activity.startActivity(MakeInviteCodeTwoActivity::class.java).navigation()
        else
            activity.toast("邀请码已定制")
    }

}
