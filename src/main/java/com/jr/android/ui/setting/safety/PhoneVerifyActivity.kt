/*
 * First step of changing the phone number. It shows the masked current phone, and SmsCodeSender
 * sends that phone a "verify" code. verify() posts phone, code and msg_id to validate_phone. The
 * reply goes to VerificationPhoneCallback, which is given a PhoneVerifyCallback for this screen.
 */
package com.jr.android.ui.setting.safety

import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.ui.setting.safety.listeners.PhoneVerifyCallback
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.utils.VerificationPhoneCallback
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest
import org.alnotia.utils.DensityUtils

/** First step of changing the phone number: a code sent to the current phone (self_center/validate_phone). */
class PhoneVerifyActivity : BaseActivity() {

    private lateinit var sender: SmsCodeSender

    private val phone: String
        get() = App.instance.userInfo().data.phone ?: ""

    override fun onResultLayoutResId(): Int = R.layout.activity_phone_verify

    override fun onInitLayout() {
        findViewById<TextView>(R.id.mobileTv).text = DensityUtils.mobileStar(phone)
        // Created here, before onBindListener wires the send and confirm taps to it.
        sender = SmsCodeSender(this, findViewById(R.id.msgCodeTv), "verify")
    }

    override fun onBindListener() {
        onClick({ sender.send(phone) }, R.id.msgCodeTv)
        onClick({ verify() }, R.id.confirmBtn)
    }

    private fun verify() {
        val code = findViewById<EditTextClear>(R.id.codeEtc).textStr.trim()
        // An empty or blank code stops with a toast, and no request goes out.
        if (code.isEmpty()) {
            toast("请输入验证码")
            return
        }
        // The phone comes from the stored user, not from input, so it matches the number the code
        // was sent to.
        HttpRequest.RequestBuilder(ApiUrls.validate_phone)
            .binder(this)
            .addParams("phone", phone)
            .addParams("code", code)
            .addParams("msg_id", sender.msgId)
            .enqueue(VerificationPhoneCallback(this, PhoneVerifyCallback(this)))
    }
}
