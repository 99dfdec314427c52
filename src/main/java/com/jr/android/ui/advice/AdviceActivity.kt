/*
 * Shows the feedback form and posts it. The confirm button's listener receives this activity.
 * submit sends the trimmed content and contact as request parameters, and AdviceSubmitCallback
 * handles the reply.
 */
package com.jr.android.ui.advice

import android.widget.EditText
import app.api.endpoints.ApiUrls
import c.m.a.c.advice.AdviceSubmitCallback
import c.m.a.c.advice.AdviceSubmitListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import org.alnotia.http.HttpRequest

/** Sends the user's feedback and contact (self_center/feedbacks); AdviceSubmitListener checks the form first. */
class AdviceActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.activity_advice

    override fun onBindListener() {
        findViewById<android.view.View>(R.id.confirmBtn).setOnClickListener(AdviceSubmitListener(this))
    }

    fun submit() {
        // The request is bound to this activity. Both fields are read and trimmed at call time, so
        // input made only of spaces is sent as an empty string.
        HttpRequest.RequestBuilder(ApiUrls.advice)
            .binder(this)
            .addParams("content", findViewById<EditText>(R.id.contentEt).text.toString().trim())
            .addParams("contact", findViewById<EditText>(R.id.callEt).text.toString().trim())
            .enqueue(AdviceSubmitCallback(this))
    }
}
