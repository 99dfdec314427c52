package com.jr.android.ui.login.mobile

import android.content.Context
import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.feedback.EventBusManager
import app.login.ui.LoginMobileClickHandler
import app.login.ui.LoginMobileCodeHandler
import app.login.ui.LoginMobileCountdownCallback
import app.login.ui.LoginMobileFinishAction
import app.login.ui.MsgCodeInputWatcher
import app.login.ui.PasswordVisibilityWatcher
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.ui.login.LoginActivity
import com.jr.android.ui.login.LoginCallback
import com.jr.android.ui.login.LoginFlow
import com.jr.android.utils.HttpRequestUtils
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.async.DelayExecutor
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest
import org.alnotia.utils.text.StringUtils
import java.util.concurrent.Future

/**
 * Log-in by phone and SMS code (an unregistered phone is registered), or by phone and password (actionTv
 * switches). Opened by register(..) it completes a registration: the invite code (and the WeChat profile)
 * given go with the code log-in.
 */
class LoginMobileActivity2 : BaseActivity() {

    /** true: password log-in; false: SMS code log-in. */
    var showPsd = false

    /** A code was sent and its countdown owns msgCodeTv. */
    var isSend = false

    /** The id of the last code sent; it goes with the code log-in. */
    var msgId = ""

    /** Signed in with WeChat already (opened by register with the WeChat id): only the phone is missing. */
    var isLoginSuc = false

    private var task: Future<*>? = null

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_login_mobile2

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)
        isLoginSuc = !StringUtils.isEmpty(getId())
        EventBusManager.addListener(this, LoginMobileFinishAction(this), "appLoginSuc")
    }

    override fun onInitLayout() {
        if (isRegister()) findViewById<TextView>(R.id.hintTv)!!.text = "验证手机号，完成注册"
        if (isLoginSuc) findViewById<TextView>(R.id.loginOtherTv)!!.text = "其他方式登录"
    }

    override fun onBindListener() {
        onClick(LoginMobileClickHandler(this), R.id.actionContainer, R.id.backTv, R.id.loginOtherTv, R.id.msgCodeTv,
                R.id.psdVisibleIv, R.id.privateAgreementTv, R.id.userAgreementTv, R.id.agreementTv, R.id.actionTv)
        findViewById<EditTextClear>(R.id.mobileEtb)!!.addTextChangedListener(MsgCodeInputWatcher(this))
        findViewById<EditTextClear>(R.id.psdEtb)!!.addTextChangedListener(PasswordVisibilityWatcher(this))
    }

    override fun onDestroy() {
        task?.cancel(true)
        super.onDestroy()
    }

    /** Opened by register: an invite code (or a WeChat profile) comes with the log-in. */
    private fun isRegister(): Boolean = !StringUtils.isEmpty(getParams("invite_code", "")) || isLoginSuc

    fun getMobile(): String = findViewById<EditTextClear>(R.id.mobileEtb)!!.text.toString().trim()

    fun getPsd(): String = findViewById<EditTextClear>(R.id.psdEtb)!!.text.toString()

    fun sendMsgCode() {
        val phone = getMobile()
        if (!LoginFlow.isPhone(phone)) {
            toast("请输入正确的手机号")
            return
        }
        // An unregistered phone (code 2 of a log-in code) gets a register code: the code log-in registers it.
        HttpRequestUtils.sendCode(this, phone, if (isRegister()) "register" else "login", LoginMobileCodeHandler(this),
                { HttpRequestUtils.sendCode(this, phone, "register", LoginMobileCodeHandler(this)) })
    }

    /** The code was sent: msgCodeTv counts down 60 s (LoginMobileCountdownCallback gives it back at the end). */
    fun onMsgSent() {
        isSend = true
        val msgCodeTv = findViewById<TextView>(R.id.msgCodeTv)!!
        msgCodeTv.isEnabled = false
        msgCodeTv.isClickable = false
        msgCodeTv.setTextColor(Color.parseColor("#999999"))
        task?.cancel(true)
        task = DelayExecutor.time(LoginMobileCountdownCallback(this), 1000L, 60_000L, true)
        findViewById<EditTextClear>(R.id.msgEtb)!!.requestFocus()
    }

    fun login() {
        val phone = getMobile()
        if (!LoginFlow.isPhone(phone)) {
            toast("请输入正确的手机号")
            return
        }
        if (showPsd) {
            val psd = getPsd()
            if (StringUtils.isEmpty(psd)) {
                toast("请输入密码")
                return
            }
            HttpRequest.RequestBuilder(ApiUrls.loginPsd)
                    .binder(this)
                    .addParams("phone", phone)
                    .addParams("password", psd)
                    .enqueue(LoginCallback(this) { LoginFlow.requestUserInfo(this) })
            return
        }
        val code = findViewById<EditTextClear>(R.id.msgEtb)!!.text.toString().trim()
        if (StringUtils.isEmpty(msgId)) {
            toast("请先获取验证码")
            return
        }
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码")
            return
        }
        val request = HttpRequest.RequestBuilder(ApiUrls.loginMobile)
                .binder(this)
                .addParams("phone", phone)
                .addParams("code", code)
                .addParams("msg_id", msgId)
        for (key in arrayOf("invite_code", "nickname", "cover", "sex")) {
            val value = getParams(key, "")
            if (!StringUtils.isEmpty(value)) request.addParams(key, value)
        }
        if (isLoginSuc) request.addParams("union_id", getId())
        request.enqueue(LoginCallback(this) { LoginFlow.requestUserInfo(this) })
    }

    /** Another way to log in than the WeChat account this screen completes. */
    fun loginOther() {
        LoginActivity.action(this)
        finish()
    }

    fun loginWx() {
        LoginFlow.loginWx(this)
    }

    /** toggle: show the password as text when it is hidden, and hide it when it is shown. */
    fun changePsdVisible(toggle: Boolean) {
        val psdEtb = findViewById<EditTextClear>(R.id.psdEtb)!!
        val shown = psdEtb.transformationMethod !is PasswordTransformationMethod
        val show = if (toggle) !shown else shown
        psdEtb.transformationMethod = if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        findViewById<ImageView>(R.id.psdVisibleIv)!!.isSelected = show
        psdEtb.setSelection(psdEtb.text?.length ?: 0)
    }

    companion object {
        fun action(context: Context) {
            NavigationBuilder(context, LoginMobileActivity2::class.java).navigation()
        }

        /** Registration of a new account: the inviter's code, and the WeChat id and profile when there is one. */
        fun register(context: Context, id: String, inviteCode: String, nickname: String, cover: String, sex: String): NavigationBuilder {
            return NavigationBuilder(context, LoginMobileActivity2::class.java)
                    .addParams("id", id)
                    .addParams("invite_code", inviteCode)
                    .addParams("nickname", nickname)
                    .addParams("cover", cover)
                    .addParams("sex", sex)
        }
    }
}
