/*
 * Routes clicks on the obtain screen by view id: back, the friend list, a reward-video ad, wallet
 * withdrawal, the rules page and invite sharing. The ad loader gets three callbacks, one each for
 * ad ready, wallet request and load failure, and each holds this handler. Clicks on any other id
 * do nothing.
 */
package app.valnefen.ad

import android.view.View
import android.widget.TextView
import app.main.ViewIds
import app.ads.RewardVideoAdLoader
import com.jr.android.App
import com.jr.android.ui.WebActivity
import com.jr.android.ui.admoney.yyyPlus.FriendListActivity
import com.jr.android.ui.admoney.yyyPlus.ObtainActivity
import com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity
import com.jr.android.ui.share.ShareActivity
import com.jalvonia.www.R
import app.api.endpoints.ApiUrls
import org.alnotia.widget.panel.ActivityPanel
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.text.StringUtils

internal class ObtainClickHandler(@JvmField val activity: ObtainActivity) : Function1<View, Unit> {
	override fun invoke(clickedView: View) {
		when (clickedView.id) {
			R.id.backIv -> activity.onBackPressed()
			R.id.allTv -> NavigationBuilder(activity, FriendListActivity::class.java).navigation()
			R.id.obtainMoneyLl -> {
				// A null activity.activity throws NullPointerException before any ad is requested.
				RewardVideoAdLoader(activity.activity
						?: throw NullPointerException(), codeId = "YOUR_AD_SLOT_ID").loadAd(
						RewardVideoReadyHandler(this),
						WalletRequestAction(this),
						AdLoadFailAction(this))
			}
			R.id.withdrawBtn -> {
				val view = activity.findViewById<TextView>(ViewIds.moneyPlusTv)
				// The wallet screen receives the amount text currently shown in moneyPlusTv.
				RedPacketWalletActivity.action(activity, view.text.toString())
			}
			R.id.ruleTv -> WebActivity.startAction(activity, "钱庄规则", ApiUrls.INSTANCE.yyy_rule.toString())
			R.id.inviteTv -> {
				// Without user info or its data, the click returns silently.
				val userInfo = App.getInstance().userInfo() ?: return
				val data = userInfo.data ?: return
				// With no invite code, a panel asks the user to bind an inviter and sharing is
				// skipped. Otherwise the share screen opens with that invite code.
				if (StringUtils.isEmpty(data.invite_code)) {
					ActivityPanel(activity.activity).default("执行该操作需要绑定邀请人")
							.setBtnRight("去填写")
							.setBtnLeft("稍后填写")
							.show(ObtainInviteCodeBinder(data, this))
					return
				}
				ShareActivity.action(activity.activity
						?: throw NullPointerException(), data.invite_code)
			}
		}
	}
}
