/*
 * Second step of binding Alipay. It shows the name and account passed from step one with the
 * masked phone, and SmsCodeSender sends an "alipay" code to that phone. bind() posts everything
 * with the code's msg_id to bindAliPay, and BindAliPayCallback takes the reply.
 */
package com.jr.android.ui.setting.safety

import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.ui.setting.safety.listeners.BindAliPayCallback
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest
import org.alnotia.utils.DensityUtils

/**
 * Second step of binding Alipay: a code sent to the user's phone confirms the name and account ("name",
 * "account") of the first step; self_center/bind_alipay binds them (BindAliPayCallback).
 */
class BindAliPayVerifyActivity : BaseActivity() {

    private lateinit var sender: SmsCodeSender

    /**
     * Read from the stored user on each access. An unset phone becomes "", which SmsCodeSender
     * refuses with a toast.
     */
    private val phone: String
        get() = App.instance.userInfo().data.phone ?: ""

    override fun onResultLayoutResId(): Int = R.layout.activity_phone_verify

    override fun onInitLayout() {
        findViewById<TextView>(R.id.hintTv).text =
            "绑定支付宝：" + getParams("name", "") + "（" + getParams("account", "") + "），请验证手机号"
        findViewById<TextView>(R.id.mobileTv).text = DensityUtils.mobileStar(phone)
        findViewById<TextView>(R.id.confirmBtn).text = "确认绑定"
        // The lateinit sender is created here, before onBindListener wires the taps that use it.
        // Its msgId stays "" until a code has been sent.
        sender = SmsCodeSender(this, findViewById(R.id.msgCodeTv), "alipay")
    }

    override fun onBindListener() {
        onClick({ sender.send(phone) }, R.id.msgCodeTv)
        onClick({ bind() }, R.id.confirmBtn)
    }

    private fun bind() {
        // An empty or blank code stops with a toast, and no request goes out.
        val code = findViewById<EditTextClear>(R.id.codeEtc).textStr.trim()
        if (code.isEmpty()) {
            toast("请输入验证码")
            return
        }
        // Name and account come from the extras step one passed in, so what is bound is what the
        // hint line showed.
        HttpRequest.RequestBuilder(ApiUrls.bindAliPay)
            .binder(this)
            .addParams("real_name", getParams("name", ""))
            .addParams("alipay_account", getParams("account", ""))
            .addParams("phone", phone)
            .addParams("code", code)
            .addParams("msg_id", sender.msgId)
            .enqueue(BindAliPayCallback(this))
    }
}
