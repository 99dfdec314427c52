/*
 * Shows the first invite-code screen. It wires three views to handlers that each receive this
 * activity. On start it requests a banner ad for the invitecode slot and a GET of
 * self_center/exclusive_code, whose response goes to ExclusiveCodeCallback. exclusiveCode is a
 * public field that code outside the class can read and set.
 */
package com.jr.android.ui.user

import android.widget.ImageView
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.main.ViewIds
import app.ui.user.ExclusiveCodeCallback
import app.ui.user.InviteCodeCopyClickListener
import app.ui.user.InviteOneAdCallback
import app.ui.user.InviteOneBackClickListener
import app.ui.user.MakeInviteCodeClickListener
import com.jr.android.BaseActivity
import com.jr.android.newModel.ExclusiveCodeModel
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R
import org.alnotia.http.HttpRequest
import org.alnotia.core.statusbar.StatusBarUtils
import lib.base.util.WindowInsetsUtils

class MakeInviteCodeOneActivity : BaseActivity() {

    /**
     * Starts as null and nothing in this class assigns it, so readers must handle null until it is
     * set.
     */
    @JvmField var exclusiveCode: ExclusiveCodeModel? = null

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onBindListener() {
        // Each lookup gives null if the inflated layout lacks the id, and the chained
        // setOnClickListener would then throw.
        findViewById<ImageView>(ViewIds.backIv)
            .setOnClickListener(InviteOneBackClickListener(this))

        findViewById<TextView>(ViewIds.copyTv)
            .setOnClickListener(InviteCodeCopyClickListener(this))

        findViewById<TextView>(ViewIds.makeTv)
            .setOnClickListener(MakeInviteCodeClickListener(this))
    }

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(this, true)

        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(
            this,
            findViewById<ConstraintLayout>(ViewIds.titleContainer)
        )
    }

    override fun onInitLayout() {
        findViewById<View>(ViewIds.advView)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_make_invite_code_one
    }

    override fun start() {
        HttpRequestUtils.requestBannerAd("invitecode", InviteOneAdCallback(this))


        HttpRequest.RequestBuilder("self_center/exclusive_code")
            .binder(this)
            .get()
            .enqueue(ExclusiveCodeCallback(this))
    }
}
