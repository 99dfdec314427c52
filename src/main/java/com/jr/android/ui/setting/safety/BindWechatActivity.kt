/*
 * Edits the WeChat number shown to others. The field starts with the stored weixin_no, and save()
 * checks the format and posts the trimmed number to bindWechat. BindWechatCallback receives that
 * number. onBindSucceeded returns RESULT_OK, which makes ShowWechatActivity refresh.
 */
package com.jr.android.ui.setting.safety

import android.app.Activity
import app.api.endpoints.ApiUrls
import app.ui.setting.safety.listeners.BindWechatCallback
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest

/** Fills in or changes the WeChat number shown to fans and the tutor (self_center/bind_weixin); RESULT_OK when saved. */
class BindWechatActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.activity_bind_wechat

    override fun onInitLayout() {
        findViewById<EditTextClear>(R.id.inputEt).setText(App.instance.userInfo().data.weixin_no ?: "")
    }

    override fun onBindListener() {
        onClick({ save() }, R.id.confirmBtn)
    }

    private fun save() {
        val weixinNo = findViewById<EditTextClear>(R.id.inputEt).textStr.trim()
        // Accepted: a letter, then 5 to 19 letters, digits, - or _ (6 to 20 characters in all,
        // e.g. wx_abc1), or 11 digits starting with 1.
        if (!weixinNo.matches(Regex("[A-Za-z][-_A-Za-z0-9]{5,19}|1\\d{10}"))) {
            toast("请输入正确的微信号")
            return
        }
        HttpRequest.RequestBuilder(ApiUrls.bindWechat)
            .binder(this)
            .addParams("weixin_no", weixinNo)
            .enqueue(BindWechatCallback(this, weixinNo))
    }

    /**
     * RESULT_OK is set before finish(), so the caller's navigation callback sees it.
     */
    fun onBindSucceeded() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
