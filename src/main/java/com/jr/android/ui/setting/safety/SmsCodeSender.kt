package com.jr.android.ui.setting.safety

import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.jr.android.BaseActivity
import com.jr.android.utils.HttpRequestUtils

/**
 * The send-code button of the account screens: sends an SMS code of [type] to a phone, keeps the sending's
 * msg_id, and counts 60 s down on the button before another code can be asked for.
 */
class SmsCodeSender(private val activity: BaseActivity, private val button: TextView, private val type: String) {

    /** The msg_id of the last code sent ("" before any). */
    var msgId: String = ""
        private set

    private var timer: CountDownTimer? = null

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) timer?.cancel()
        })
    }

    fun send(phone: String?) {
        if (phone.isNullOrEmpty() || !phone.matches(Regex("1\\d{10}"))) {
            activity.toast("请输入正确的手机号")
            return
        }
        HttpRequestUtils.sendCode(activity, phone, type, { model ->
            msgId = model.data?.msg_id ?: ""
            countDown()
        })
    }

    private fun countDown() {
        button.isEnabled = false
        timer?.cancel()
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(left: Long) {
                button.text = "${left / 1000}s后重发"
            }

            override fun onFinish() {
                button.isEnabled = true
                button.text = "重新获取"
            }
        }.start()
    }
}
