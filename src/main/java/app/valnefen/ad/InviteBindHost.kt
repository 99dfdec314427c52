/*
 * Routes clicks on the friend list screen by view id: back, the two tab containers and the invite
 * button. Choosing a tab selects its label and count, deselects the other pair, and refreshes the
 * list. Inviting checks the stored user's invite_code. Without one, a panel offers to bind an
 * inviter; with one, the share screen opens with that code.
 */
package app.valnefen.ad

import android.view.View
import android.widget.TextView
import app.main.ViewIds
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.ui.admoney.yyyPlus.FriendListActivity
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.ui.share.ShareActivity
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.utils.text.StringUtils
import org.alnotia.widget.panel.ActivityPanel

/**
 * Clicks of the friend list: the two tabs (friends, friends of friends), back, and "邀请好友",
 * which needs a bound inviter before the invite poster opens.
 */
class InviteBindHost(private val activity: FriendListActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // Ids not listed here are ignored.
        when (view.id) {
            R.id.backIv -> activity.onBackPressed()
            R.id.friendContainer -> selectTab(false)
            R.id.friendDoubleContainer -> selectTab(true)
            R.id.inviteBtn -> invite()
        }
    }

    /**
     * double true selects friends of friends, false selects friends.
     */
    private fun selectTab(double: Boolean) {
        activity.findViewById<TextView>(ViewIds.friendTv).isSelected = !double
        activity.findViewById<TextView>(ViewIds.friendNumTv).isSelected = !double
        activity.findViewById<TextView>(ViewIds.friendDoubleTv).isSelected = double
        activity.findViewById<TextView>(ViewIds.friendDoubleNumTv).isSelected = double
        // The refresh runs after the selection flags change, so the reload happens with the new
        // tab already marked.
        activity.findViewById<RecyclerViewX>(ViewIds.friendRv).refresh()
    }

    private fun invite() {
        val user = App.instance.userInfo().data
        // A missing user counts the same as an empty invite code.
        if (user == null || StringUtils.isEmpty(user.invite_code)) {
            // Only the confirm side opens the bind screen. It navigates without a result callback,
            // so the share screen does not follow on its own after binding.
            ActivityPanel(activity).default_("执行该操作需要绑定邀请人")
                .setBtnRight("去填写")
                .setBtnLeft("稍后填写")
                .show { _, confirmed ->
                    if (confirmed) BindInviteCodeActivity.updateInviteCode(activity, 3).navigation()
                }
            // Returns so the share screen never opens without an invite code.
            return
        }
        ShareActivity.action(activity, user.invite_code)
    }
}
