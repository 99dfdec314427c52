/*
 * Shows the screen for redeeming an activation code. Taps on the back icon and the redeem button
 * go to ActivationCodeClickHandler. The explanation text is requested from sm_info when the screen
 * starts, and ActivationExplainCallback handles the reply.
 */
package com.jr.android.ui.privilege

import android.content.Context
import app.api.endpoints.ApiUrls
import app.privilege.dialogs.ActivationCodeClickHandler
import app.privilege.dialogs.ActivationExplainCallback
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.http.HttpRequest

/**
 * Redeem a privilege activation code (卡密): the code is checked by cjkm/used_user, the explanation
 * below the input comes from cjkm/sm_info.
 */
class ActivationCodeActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_activation_code

    override fun onBindListener() {
        // One handler instance serves both the back icon and the redeem button.
        onClick(ActivationCodeClickHandler(this), R.id.backIv, R.id.activationTv)
    }

    override fun start() {
        // The explanation is requested on every start() call. The request is bound to this
        // activity.
        HttpRequest.RequestBuilder(ApiUrls.sm_info)
            .binder(this)
            .enqueue(ActivationExplainCallback(this))
    }

    companion object {
        @JvmStatic
        fun action(context: Context) {
            // The screen takes no parameters, so any caller with a Context can open it.
            NavigationBuilder(context, ActivationCodeActivity::class.java).navigation()
        }
    }
}
