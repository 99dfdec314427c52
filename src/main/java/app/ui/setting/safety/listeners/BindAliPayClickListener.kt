/*
 * Handles taps on the Alipay binding form: back, a help page shown in a web screen, and confirm.
 * Confirm moves on only when activity.check() returns true.
 */
package app.ui.setting.safety.listeners

import android.view.View
import app.main.ViewIds
import com.jr.android.ui.WebActivity
import com.jr.android.ui.setting.safety.BindAliPayActivity
import com.jr.android.ui.setting.safety.BindAliPayVerifyActivity
import com.jalvonia.www.R
import org.alnotia.core.widgets.EditTextClear

/**
 * 绑定支付宝界面监听器类，此处会有多个点击事件
 */
class BindAliPayClickListener(private val activity: BindAliPayActivity): (View) -> Unit {

    override fun invoke(view: View) {
        when (view.id) {
            R.id.backIv -> activity.onBackPressed()

            //提示查看帮助
            R.id.hintTv -> {
                WebActivity.startAction(activity, "", "https://api.example/webapp/withdraw_alipay")
            }
            //绑定支付宝
            R.id.confirmBtn -> {
                if (activity.check()) {
                    // The field texts are read at the moment of the tap. They travel as the "name"
                    // and "account" params, which BindAliPayCallback later writes into the user
                    // info.
                    activity.startActivity(BindAliPayVerifyActivity::class.java)
                        .addParams("name", activity.findViewById<EditTextClear>(ViewIds.nameEtc).textStr)
                        .addParams("account", activity.findViewById<EditTextClear>(ViewIds.accountEtc).textStr)
                        .navigation()
                }
            }
        }
    }
}
