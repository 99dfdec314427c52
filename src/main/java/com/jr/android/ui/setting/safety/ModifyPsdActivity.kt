/*
 * Sets or changes the login password. SmsCodeSender sends a "password" code to the stored phone.
 * save() checks the code and both password entries, then posts phone, code, msg_id and password to
 * set_password. The private SaveCallback wraps the request in a loading dialog, finishes on SUC
 * and otherwise shows a toast.
 */
package com.jr.android.ui.setting.safety

import android.content.Context
import android.widget.TextView
import app.api.endpoints.ApiUrls
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.model.ApiResponse
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest
import org.alnotia.http.callback.HttpCallback
import org.alnotia.utils.DensityUtils

/** Sets or changes the log-in password, proven by a code sent to the user's phone (self_center/set_password). */
class ModifyPsdActivity : BaseActivity() {

    companion object {
        fun action(context: Context) {
            NavigationBuilder(context, ModifyPsdActivity::class.java).navigation()
        }
    }

    private lateinit var sender: SmsCodeSender

    /**
     * Read from the stored user on each access; an unset phone becomes "", which the sender
     * refuses.
     */
    private val phone: String
        get() = App.instance.userInfo().data.phone ?: ""

    override fun onResultLayoutResId(): Int = R.layout.activity_modify_psd

    override fun onInitLayout() {
        findViewById<TextView>(R.id.mobileTv).text = "验证码将发送至 " + DensityUtils.mobileStar(phone)
        sender = SmsCodeSender(this, findViewById(R.id.msgCodeTv), "password")
    }

    override fun onBindListener() {
        onClick({ sender.send(phone) }, R.id.msgCodeTv)
        onClick({ save() }, R.id.confirmBtn)
    }

    private fun save() {
        val code = findViewById<EditTextClear>(R.id.codeEtc).textStr.trim()
        // Unlike the code, passwords are not trimmed, so spaces count toward the length and must
        // match in both fields.
        val password = findViewById<EditTextClear>(R.id.psdEtb).textStr
        val again = findViewById<EditTextClear>(R.id.psdAgainEtb).textStr
        when {
            code.isEmpty() -> toast("请输入验证码")
            // The length must be 6 to 16 inclusive: 5 or 17 characters are refused. The checks run
            // in order, and only the first failure shows.
            password.length !in 6..16 -> toast("密码为6-16位")
            password != again -> toast("两次输入的密码不一致")
            else -> HttpRequest.RequestBuilder(ApiUrls.set_password)
                .binder(this)
                .addParams("phone", phone)
                .addParams("code", code)
                .addParams("msg_id", sender.msgId)
                .addParams("password", password)
                .enqueue(SaveCallback(this))
        }
    }

    /**
     * Holds the activity for the dialog, the toasts and finish(). onStart and onEnd open and close
     * the loading dialog around the request.
     */
    private class SaveCallback(private val activity: ModifyPsdActivity) : HttpCallback<ApiResponse>() {
        override fun onStart() {
            activity.loadingDialog.show("提交中")
        }

        override fun onEnd() {
            activity.loadingDialog.dismiss()
        }

        override fun onFailure(e: Throwable, isNetworkError: Boolean) {
            // Every failure, network or not, shows the same retry message, and the screen stays
            // open.
            activity.toast("网络异常，请重试")
        }

        override fun onResponse(value: ApiResponse?) {
            // SUC is BaseActivity's success code. A null reply or any other code shows the
            // server's msg or 设置失败.
            if (value != null && value.code == BaseActivity.SUC) {
                activity.toast("密码设置成功")
                activity.finish()
            } else {
                activity.toast(value?.msg ?: "设置失败")
            }
        }
    }
}
