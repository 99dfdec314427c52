/*
 * Shows a mini program share screen: it sets a light status bar, fits the title container to the
 * system window insets and routes clicks on five views to one MiniProgramShareClickListener. On
 * start it sends two requests, one to "xcx/getaccesstoken" with the current user's invite code,
 * handled by SmallProgramCallback, and one common share request of type 2 whose success goes to
 * PosterLoadLambda; both handlers receive this activity.
 */
package com.jr.android.ui.share.smallProgram

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import app.main.ViewIds
import app.share.miniprogram.MiniProgramShareClickListener
import app.share.miniprogram.PosterLoadLambda
import app.share.miniprogram.SmallProgramCallback

import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.newModel.CommonShareModel
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R

import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.http.HttpRequest
import lib.base.router.navigation.NavigationBuilder

class MiniProgramShareActivity : BaseActivity() {

    /**
     * Public and mutable so code outside this class can set it; nothing in this class assigns it,
     * so it stays null until that happens.
     */
    var item: CommonShareModel? = null

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)
        fitSystemWindows(findViewById<ConstraintLayout>(ViewIds.titleContainer))
    }

    override fun onInitLayout() {

    }

    fun getCode() {
        HttpRequest.RequestBuilder("xcx/getaccesstoken")
            .binder(this)
            .addParams("invite_code", App.instance.userInfo().data.invite_code)
            .enqueue(SmallProgramCallback(this))
    }

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_small_program_share

    override fun onBindListener() {
        // One listener instance serves all five views, so it has to tell them apart by the clicked
        // view's id.
        onClick(MiniProgramShareClickListener(this), R.id.backIv, R.id.smallProgramTv, R.id.downloadTv, R.id.wechatTv, R.id.wechatMomentsTv)
    }

    override fun start() {
        getCode()
        HttpRequestUtils.requestCommonShare(this, 2, onSuccess = PosterLoadLambda(this))
    }

    companion object {

        /**
         * Opens this screen with no extras.
         */
        fun action(context: Context) {
            NavigationBuilder(context, MiniProgramShareActivity::class.java).navigation()
        }
    }
}
