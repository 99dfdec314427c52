/*
 * Dispatches clicks on the VIP center screen by view id. Most branches read
 * fragment.vipCenterModel and do nothing while it is null, so they act only after the model has
 * loaded. The other branches open other screens or the share flow, and ids not listed here have no
 * effect.
 */
package ui.vip

import android.view.View
import app.main.ViewIds
import com.jr.android.App
import com.jr.android.ui.circle.CollegeSchoolActivity
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.ui.share.ShareActivity
import com.jr.android.ui.vip.VipCenterFragment
import com.jr.android.ui.vip.VipGoldActivity
import com.jalvonia.www.R
import org.alnotia.utils.text.StringUtils
import org.alnotia.widget.panel.ActivityPanel

class VipCenterClickListener(@JvmField val fragment: VipCenterFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (view.id) {
            // Each of the three rule icons shows its matching rule text from the model; a null
            // rule skips the dialog, and a null text field shows as null.
            R.id.rule3Iv -> {
                fragment.vipCenterModel
                    ?.also { it.rule?.also {
                        fragment.showTipsDialog("有效会员说明", it.two_rule.toString())
                    } }
            }
            R.id.rule4Iv -> {
                fragment.vipCenterModel
                    ?.also { it.rule?.also {
                        fragment.showTipsDialog("有效会员说明", it.three_rule.toString())
                    } }
            }
            R.id.ruleIv -> {
                fragment.vipCenterModel
                    ?.also { it.rule?.also {
                        fragment.showTipsDialog("邀请说明", it.one_rule.toString())
                    } }
            }
            // The two interest tabs exclude each other: one view is made visible, the other is
            // made invisible but keeps its layout space, and the shared interestAdapter is
            // refilled with the list for that tab.
            R.id.currentInterestContainer -> {
                fragment.vipCenterModel
                    ?.also {
                        fragment.requireView().findViewById<View>(ViewIds.currentInterestView).visibility =
                            View.VISIBLE
                        fragment.requireView().findViewById<View>(ViewIds.nextInterestView).visibility =
                            View.INVISIBLE
                        fragment.interestAdapter.setNewData(it.this_level)
                    }
            }
            R.id.nextInterestContainer -> {
                fragment.vipCenterModel
                    ?.also {
                        fragment.requireView().findViewById<View>(ViewIds.currentInterestView).visibility =
                            View.INVISIBLE
                        fragment.requireView().findViewById<View>(ViewIds.nextInterestView).visibility =
                            View.VISIBLE
                        fragment.interestAdapter.setNewData(it.lower_level)
                    }
            }
            R.id.upgradeVipTv -> {
                fragment.vipCenterModel
                    ?.also {
                        // Only level_id 1 and level_id 3 lead to an upgrade call; any other level
                        // does nothing here.
                        when {
                            it.level_id == "1" -> {
                                // Each upgrade call receives the matching entry taken from
                                // level_info.
                                fragment.upgradeSVIP(it.level_info.level_2)
                            }
                            it.level_id == "3" -> {
                                fragment.upgradeSeniorPartner(it.level_info.level_4)
                            }
                        }
                    }
            }
            R.id.inviteCodeTv -> {
                // Opens the invite-code screen, passing 3; its result goes to
                // InviteCodeResultCallback, which receives this listener and through it the
                // fragment.
                BindInviteCodeActivity
                    .updateInviteCode(fragment.context!!, 3)
                    .navigation(InviteCodeResultCallback(this))
            }
            R.id.moreTv -> {
                fragment.startActivity(VipGoldActivity::class.java)
                    .navigation()
            }
            R.id.collegeSchoolTv, R.id.goStudyTv -> {
                fragment.startActivity(CollegeSchoolActivity::class.java)
                    .navigation()
            }
            // Both invite buttons require a bound invite code: without one, a dialog offers to
            // fill it in through InviteCodeDialogHandler, and with one, sharing starts with that
            // code.
            R.id.invite3Tv, R.id.invite4Tv -> {
                // A null user info or null user data ignores the click without any message.
                App.instance.userInfo()?.data?.also { userData ->
                    if(StringUtils.isEmpty(userData.invite_code)) {
                        ActivityPanel(fragment.context)
                            .default("执行该操作需要绑定邀请人")
                            .setBtnRight("去填写")
                            .setBtnLeft("稍后填写")
                            .show(InviteCodeDialogHandler(userData, this))
                    } else {
                        ShareActivity.action(fragment.context!!, userData.invite_code)
                    }
                }
            }
        }
    }
}
