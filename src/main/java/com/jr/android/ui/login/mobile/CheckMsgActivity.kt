package com.jr.android.ui.login.mobile

import android.content.Context
import android.view.View
import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.feedback.EventBusManager
import app.login.ui.BackClickListener
import app.login.ui.CheckMsgCodeHandler
import app.login.ui.CheckMsgCountdownCallback
import app.login.ui.CheckMsgFinishAction
import app.login.ui.LoginClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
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
 * The SMS code sent to the phone (from LoginActivity): logs in with it (a new phone is registered), then loads
 * the user's info. msgCodeTv counts down 60 s before a new code may be asked for.
 */
class CheckMsgActivity : BaseActivity() {

    /** The id of the last code sent; it goes with the log-in. */
    var msgId = ""

    /** Logged in: what is left is loading the user's info (LoginClickListener retries that). */
    var isLoginSuc = false

    private var task: Future<*>? = null

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_check_msg

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)
        msgId = getParams("msg_id", "")
        EventBusManager.addListener(this, CheckMsgFinishAction(this), "appLoginSuc")
    }

    override fun onInitLayout() {
        val phone = getPhone()
        val shown = if (phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone
        findViewById<TextView>(R.id.hintTv)!!.text = "验证码已发送至 +86 $shown"
    }

    override fun onBindListener() {
        findViewById<View>(R.id.backTv)!!.setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.loginTv)!!.setOnClickListener(LoginClickListener(this))
        findViewById<View>(R.id.msgCodeTv)!!.setOnClickListener { sendMsgCode() }
    }

    /** The code was sent by the screen before: its countdown starts; without one a code is sent now. */
    override fun start() {
        if (StringUtils.isEmpty(msgId)) sendMsgCode() else sendMsgSuc()
    }

    override fun onDestroy() {
        task?.cancel(true)
        super.onDestroy()
    }

    fun getPhone(): String = getParams("phone", "")

    fun sendMsgCode() {
        HttpRequestUtils.sendCode(this, getPhone(), getParams("type", "login"), CheckMsgCodeHandler(this),
                { HttpRequestUtils.sendCode(this, getPhone(), "register", CheckMsgCodeHandler(this)) })
    }

    fun sendMsgSuc() {
        task?.cancel(true)
        task = DelayExecutor.time(CheckMsgCountdownCallback(this), 1000L, 60_000L, true)
    }

    fun login() {
        val code = findViewById<EditTextClear>(R.id.msgEtb)!!.text.toString().trim()
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码")
            return
        }
        HttpRequest.RequestBuilder(ApiUrls.loginMobile)
                .binder(this)
                .addParams("phone", getPhone())
                .addParams("code", code)
                .addParams("msg_id", msgId)
                .enqueue(LoginCallback(this) {
                    isLoginSuc = true
                    requestUserInfo()
                })
    }

    fun requestUserInfo() {
        LoginFlow.requestUserInfo(this)
    }

    companion object {
        /** type: the kind of code that was sent ("login" or "register"), for sending a new one. */
        fun action(context: Context, phone: String, msgId: String, type: String): NavigationBuilder {
            return NavigationBuilder(context, CheckMsgActivity::class.java)
                    .addParams("phone", phone)
                    .addParams("msg_id", msgId)
                    .addParams("type", type)
        }
    }
}
