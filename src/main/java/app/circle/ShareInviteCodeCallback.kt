/*
 * Dialog result for the blocked share action. Confirming (bind true) opens the invite-code binding
 * screen through BindInviteCodeActivity.updateInviteCode with 3.
 */
package app.circle

import com.jr.android.ui.login.BindInviteCodeActivity
import org.alnotia.viewHolder.ViewHolder

class ShareInviteCodeCallback(private val listener: CircleItemClickListener) :
    Function2<ViewHolder, Boolean, Unit> {


    /**
     * The holder is ignored. A false bind leaves things as they are, and a true one needs the
     * fragment to still have an activity.
     */
    override fun invoke(holder: ViewHolder, bind: Boolean) {
        if (bind) {
            listener.fragment.activity!!.apply {
                    BindInviteCodeActivity
                        .updateInviteCode(
                            this,
                            3
                        )
                        .navigation()
            }
        }
    }

}
