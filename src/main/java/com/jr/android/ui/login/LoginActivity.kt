/*
 * Routes the user from a phone-number screen into one of several log-in paths, gated by an
 * agreement checkbox. Every click goes through onViewClick. The agreement links and the password
 * screen open without consent, while SMS code, one-tap and WeChat log-in need agreementTv to be
 * selected. SMS log-in checks the phone, asks for a "login" code and opens CheckMsgActivity with
 * the returned msg_id. One-tap and WeChat both end in LoginFlow.requestUserInfo, whose
 * "appLoginSuc" event reaches the listener set in onInit.
 */
package com.jr.android.ui.login

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.feedback.EventBusManager
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.ui.WebActivity
import com.jr.android.ui.login.mobile.CheckMsgActivity
import com.jr.android.ui.login.mobile.LoginMobileActivity2
import com.jr.android.utils.HttpRequestUtils
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest

/**
 * The log-in screen: a phone number gets an SMS code (entered on CheckMsgActivity; an unregistered phone is
 * registered by it), or password log-in (LoginMobileActivity2); one-tap and WeChat log-in where available.
 */
class LoginActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_login

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)
        // The log-in is done (here or on a screen opened from here): this screen closes.
        EventBusManager.addListener(this, { _, _ -> finish(); false }, "appLoginSuc")
    }

    override fun onBindListener() {
        findViewById<EditTextClear>(R.id.mobileEtb)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only a blank field disables the button: "  " disables it, while "123" enables it
                // and is then refused by the format check in sendMsgCode.
                findViewById<Button>(R.id.actionContainer)!!.isEnabled = !s.isNullOrBlank()
            }
        })
        onClick({ onViewClick(it) }, R.id.actionContainer, R.id.actionTv, R.id.loginOtherTv, R.id.wxLoginTv,
                R.id.agreementTv, R.id.userAgreementTv, R.id.privateAgreementTv)
    }

    private fun onViewClick(view: View) {
        val agreement = findViewById<TextView>(R.id.agreementTv)!!
        when (view.id) {
            // The selected state is the consent flag that the else branch checks; each tap flips
            // it.
            R.id.agreementTv -> agreement.isSelected = !agreement.isSelected
            R.id.userAgreementTv -> WebActivity.startAction(this, "用户协议", ApiUrls.protocol)
            R.id.privateAgreementTv -> WebActivity.startAction(this, "隐私政策", ApiUrls.privacy)
            R.id.actionTv -> LoginMobileActivity2.action(this)
            else -> {
                // The check comes before the inner when, so none of the three log-in routes can
                // start without consent.
                if (!agreement.isSelected) {
                    toast("请勾选协议")
                    return
                }
                when (view.id) {
                    R.id.actionContainer -> sendMsgCode()
                    R.id.loginOtherTv -> loginOneTap()
                    R.id.wxLoginTv -> LoginFlow.loginWx(this)
                }
            }
        }
    }

    private fun sendMsgCode() {
        val phone = findViewById<EditTextClear>(R.id.mobileEtb)!!.text.toString().trim()
        // isPhone needs exactly eleven digits starting with 1 after the trim: "13800138000"
        // passes, "23800138000" and "1380013800" fail.
        if (!LoginFlow.isPhone(phone)) {
            toast("请输入正确的手机号")
            return
        }
        sendMsgCode(phone, "login")
    }

    /** A phone that is not registered yet gets a register code instead: the code log-in then registers it. */
    private fun sendMsgCode(phone: String, type: String) {
        // With no msg_id the target gets "", and CheckMsgActivity.start then sends a fresh code
        // itself; type goes along so a resend asks for the same kind of code.
        HttpRequestUtils.sendCode(this, phone, type, { CheckMsgActivity.action(this, phone, it.data?.msg_id ?: "", type).navigation() },
                { sendMsgCode(phone, "register") })
    }

    /** One-tap log-in through the carrier (JVerification); without it the phone log-in is left. */
    private fun loginOneTap() {
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            toast("当前网络不支持一键登录，请使用手机号登录")
            return
        }
        JVerificationInterface.loginAuth(this) { code, content, _ ->
            runOnUiThread {
                // Only code 6000 counts as success: content is then the token sent as loginToken,
                // and with any other code content is shown as the message.
                if (code == 6000) {
                    HttpRequest.RequestBuilder(ApiUrls.jpush_login)
                            .binder(this)
                            .addParams("loginToken", content)
                            .enqueue(LoginCallback(this) { LoginFlow.requestUserInfo(this) })
                } else {
                    toast(content)
                }
            }
        }
    }

    companion object {
        fun action(context: Context) {
            NavigationBuilder(context, LoginActivity::class.java).navigation()
        }
    }
}
