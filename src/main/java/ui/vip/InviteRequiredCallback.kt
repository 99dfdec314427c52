package ui.vip

import com.jr.android.model.UserModel
import com.jr.android.ui.login.BindInviteCodeActivity
import org.alnotia.viewHolder.ViewHolder

/**
 * "去填写" of the bind-inviter prompt in the invite-upgrade dialog: opens the invite-code screen;
 * once an inviter is bound the invite poster opens (ShareResultListener).
 */
class InviteRequiredCallback(val userData: UserModel.DataBean, val handler: LevelInviteDialogBinder) :
    (ViewHolder, Boolean) -> Unit {
    override fun invoke(holder: ViewHolder, isOk: Boolean) {
        val activity = handler.fragment.activity ?: return
        if (isOk) {
            BindInviteCodeActivity.updateInviteCode(activity, 3).navigation(ShareResultListener(this))
        }
    }
}
