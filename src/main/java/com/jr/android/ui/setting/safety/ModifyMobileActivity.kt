/*
 * Second step of changing the phone number. SmsCodeSender sends a "bind" code to the new number
 * typed in. modify() checks the number and the code, then posts both with msg_id to modifyMobile,
 * handled by ModifyMobileCallback. onModifySucceeded stores the new number in the local user.
 */
package com.jr.android.ui.setting.safety

import app.api.endpoints.ApiUrls
import app.feedback.EventBusManager
import app.ui.setting.safety.listeners.ModifyMobileCallback
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.ui.user.UserFragment
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest

/** Second step of changing the phone number: the new number and a code sent to it (/self_center/update_phone). */
class ModifyMobileActivity : BaseActivity() {

    private lateinit var sender: SmsCodeSender

    /**
     * Read from the field on every access, so each send, check and save uses whatever the field
     * holds at that moment.
     */
    private val newPhone: String
        get() = findViewById<EditTextClear>(R.id.mobileEtb).textStr.trim()

    override fun onResultLayoutResId(): Int = R.layout.activity_modify_mobile

    override fun onInitLayout() {
        // Created before onBindListener runs, so both taps find it ready.
        sender = SmsCodeSender(this, findViewById(R.id.msgCodeTv), "bind")
    }

    override fun onBindListener() {
        onClick({ sender.send(newPhone) }, R.id.msgCodeTv)
        onClick({ modify() }, R.id.confirmBtn)
    }

    private fun modify() {
        val code = findViewById<EditTextClear>(R.id.codeEtc).textStr.trim()
        when {
            // Checked in order: first 11 digits starting with 1, then a non-empty code. Only the
            // first failure is shown.
            !newPhone.matches(Regex("1\\d{10}")) -> toast("请输入正确的手机号")
            code.isEmpty() -> toast("请输入验证码")
            else -> HttpRequest.RequestBuilder(ApiUrls.modifyMobile)
                .binder(this)
                .addParams("phone", newPhone)
                .addParams("code", code)
                .addParams("msg_id", sender.msgId)
                .enqueue(ModifyMobileCallback(this))
        }
    }

    /** The server took the new number: the saved user gets it too. */
    fun onModifySucceeded() {
        // The number is saved to the stored user and persisted. Then an event named after
        // UserFragment's class is sent, and the screen closes.
        App.instance.userInfo().data.phone = newPhone
        App.instance.saveUserInfo()
        EventBusManager.send(UserFragment::class.java.simpleName)
        finish()
    }
}
