/*
 * Binds the invite-requirement dialog: it shows the required invite count and a hint built from
 * the level's invite and spending thresholds, and handles taps on knownTv and inviteTv.
 */
package ui.vip

import android.app.Dialog
import org.alnotia.viewHolder.ViewHolder
import org.alnotia.utils.text.StringUtils
import com.jr.android.App
import com.jr.android.newModel.LevelInfoPlus
import com.jr.android.ui.share.ShareActivity
import com.jr.android.ui.vip.VipCenterFragment
import com.jalvonia.www.R

class LevelInviteDialogBinder(val fragment: VipCenterFragment, val levelInfo: LevelInfoPlus) : Function2<Dialog, ViewHolder, Unit> {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setText(R.id.inviteNumTv, levelInfo.need_direct_invite.toString())
            .setText(R.id.hintTv, "需要邀请" + levelInfo.dabiao_direct_invite + "名有效VIP会员 \n(指通过平台任意订单消费" + levelInfo.shopping_money + "元以上)")
            .setOnClick({ v, vh ->
                when (v.id) {
                    R.id.inviteTv -> {
                        // Nothing happens when there is no user data. Without an invite code, the
                        // user is first asked to bind an inviter through InviteRequiredCallback;
                        // otherwise the share screen opens with that code.
                        App.instance.userInfo()?.data?.also { bean ->
                            if (StringUtils.isEmpty(bean.invite_code)) {
                                fragment.isOkDialog().default_("执行该操作需要绑定邀请人").setBtnRight("去填写").setBtnLeft("稍后填写")
                                    .show(InviteRequiredCallback(bean, this@LevelInviteDialogBinder))
                            } else {
                                ShareActivity.action(fragment.activity!!, bean.invite_code)
                            }
                        }

                    }
                }
                // This runs for both buttons, so every tap closes the dialog, including one that
                // starts the invite flow.
                dialog.dismiss()
            }, R.id.knownTv, R.id.inviteTv)
    }
}
