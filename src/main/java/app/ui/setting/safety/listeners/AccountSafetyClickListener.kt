/*
 * Routes taps on the account security screen by view id; ids not listed are ignored. Some rows
 * open another screen straight away. The Taobao and WeChat rows first read the cached user info to
 * choose between starting authorization and showing the current binding. Callbacks created here
 * receive this listener and reach the screen through its public activity property.
 */
package app.ui.setting.safety.listeners

import android.view.View
import com.cat.travel.share.LoginService
import com.jr.android.App
import com.jr.android.ui.setting.ShowLogoutActivity
import com.jr.android.ui.setting.ShowTBActivity
import com.jr.android.ui.setting.safety.AccountSafetyActivity
import com.jr.android.ui.setting.safety.BindAliPayActivity
import com.jr.android.ui.setting.safety.BindWechatActivity
import com.jr.android.ui.setting.safety.ModifyPsdActivity
import com.jr.android.ui.setting.safety.PhoneVerifyActivity
import com.jr.android.utils.BCUtils
import com.jalvonia.www.R
import org.alnotia.utils.text.StringUtils
import lib.core.dialog.builder.SearchDialogBuilder

/**
 * 安全设置界面监听器类，此处会有很多点击事件
 */
class AccountSafetyClickListener(val activity: AccountSafetyActivity): (View) -> Unit {

    override fun invoke(view: View) {
        when (view.id) {
            //回退
            R.id.backIv -> activity.onBackPressed()
            //修改手机
            R.id.mobileTvHint -> activity.startActivity(PhoneVerifyActivity::class.java).navigation()
            //修改密码
            R.id.psdHintTv -> ModifyPsdActivity.action(activity)
            //退出登录
            R.id.logoutHintTv -> activity.startActivity(ShowLogoutActivity::class.java).navigation()
            //查看并修改微信号
            R.id.wechatNumTvHint -> {
                // The WeChat ID screen opens with a title, and its navigation result goes to a
                // callback holding this listener.
                activity.startActivity(BindWechatActivity::class.java)
                    .addParams("title", "填写微信号")
                    .navigation(WechatNumberNavigationCallback(this))
            }

            //绑定淘宝
            R.id.taobaoTvHint -> {
                // 判空获取信息是否缺失，如果为空，重新授权
                if (StringUtils.isEmpty(App.instance.userInfo().data.tb_rid)) {
                    // An empty tb_rid means no Taobao binding is cached, so authorization starts
                    // instead of the bound-account screen.
                    BCUtils.auth(activity)
                } else {
                    activity.startActivity(ShowTBActivity::class.java)
                        .addParams("title", "")
                        .navigation(TbNavigationCallback(this))
                }
            }

            //微信授权或解绑
            R.id.wechatTvHint -> {
                // An empty wx_account starts WeChat authorization, and WechatAuthCallback then
                // sends the returned profile to requestModifyWechat. Otherwise an account is
                // bound, so the unbind dialog is shown.
                if (StringUtils.isEmpty(App.instance.userInfo().data.wx_account)) {
                    //微信授权
                    LoginService.thirdParty("Wechat", WechatAuthCallback(this))
                } else {
                    //微信解绑
                    SearchDialogBuilder(activity, R.layout.dialog_wechat_unbind)
                        .show(WechatUnbindDialogCallback(this))
                }
            }
            //绑定支付宝
            R.id.alipayTvHint -> {
                // Alipay binding opens without checking whether an account is already cached.
                BindAliPayActivity.action(activity)
            }
        }
    }
}
