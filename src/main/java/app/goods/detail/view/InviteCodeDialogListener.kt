/*
 * Reacts to the invite-code prompt: only a true checked result opens
 * BindInviteCodeActivity.updateInviteCode with the screen's activity and the argument 3.
 */
package app.goods.detail.view

import com.jr.android.ui.login.BindInviteCodeActivity
import org.alnotia.viewHolder.ViewHolder

class InviteCodeDialogListener(private val clickListener: GoodsDetailsClickListener) : (ViewHolder, Boolean) -> Unit {
    override fun invoke(v: ViewHolder, checked: Boolean) {
        if (checked) {
            BindInviteCodeActivity.updateInviteCode(clickListener.activity.activity, 3).navigation()
        }
    }
}
