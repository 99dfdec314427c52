/*
 * Single click handler for the setting screen. It switches on the clicked view's id and either
 * forwards to the activity, starts another screen, or opens a confirmation dialog. Callbacks
 * receive this listener so they can reach the activity. Ids not listed fall through and do
 * nothing.
 */
package app.setting

import android.view.View
import app.api.endpoints.ApiUrls
import org.alnotia.core.image.ImageLoader2
import com.jr.android.ui.WebActivity
import com.jr.android.ui.setting.ModifyNicknameActivity
import com.jr.android.ui.setting.SettingActivity
import com.jr.android.ui.setting.address.AddressListActivity
import com.jr.android.ui.setting.safety.AccountSafetyActivity
import com.jalvonia.www.R

class SettingClickListener(val activity: SettingActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {

        when (view.id) {

            R.id.backIv -> activity.onBackPressed()

            R.id.userInfoContainer -> activity.onUserInfoClicked()

            R.id.nicknameHintTv -> activity.startActivity(ModifyNicknameActivity::class.java).navigation(NicknameNavigationCallback(this))

            // a non-null tag marks the cache as already cleared
            R.id.clearCacheTv -> if (view.tag == null) {

                activity.loadingDialog.show("清理中")
                // The clicked view goes to ClearCacheCallback along with the listener, so the
                // callback holds the view whose tag the check above reads.
                ImageLoader2.cleanAllCache(activity, ClearCacheCallback(this, view))

            } else {

                activity.toast("已经很干净了")
            }

            R.id.accountSafetyTv -> activity.startActivity(AccountSafetyActivity::class.java).addParams("title", "设置").navigation()

            // Logging out needs confirmation; LogoutConfirmCallback acts only when the user
            // accepts.
            R.id.logoutTv -> activity

                .isOkDialog()
                .default_("确定退出登录？")
                .setBtnRight("退出")
                .show(LogoutConfirmCallback(this))

            R.id.addressHintTv -> AddressListActivity.action(activity)

            R.id.protocolTv -> WebActivity.startAction(activity, "用户协议", ApiUrls.protocol)

            R.id.privacyAgreementTv -> WebActivity.startAction(activity, "隐私政策", ApiUrls.privacy)
        }
    }
}
