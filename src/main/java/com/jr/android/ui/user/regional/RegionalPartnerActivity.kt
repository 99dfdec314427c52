/*
 * Shows the regional partner screen, or hands off to OperationCenterActivity when the user's
 * is_city_area_manager flag is "1". Clicks, pull-to-refresh and level changes each go to a
 * listener object built with this activity. The "regional_area" and "regional_area_finish" events
 * go to RegionalActionHandler. start() sends two requests, one for user info and one for the
 * "area" banner ad, and each result goes to its own callback object. The amount block starts
 * hidden.
 */
package com.jr.android.ui.user.regional

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import app.main.ViewIds

import com.gyf.immersionbar.ImmersionBar
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.newModel.RegionalData
import com.jr.android.ui.user.operationCenter.OperationCenterActivity
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R

import app.feedback.EventBusManager
import org.alnotia.http.HttpRequest
import org.alnotia.utils.text.StringUtils

import ui.user.regional.RegionalBackListener
import ui.user.regional.RegionalSelectClickListener
import ui.user.regional.RegionalPayClickListener
import ui.user.regional.RegionalRefreshListener
import ui.user.regional.RegionLevelCheckListener
import ui.user.regional.RegionalActionHandler
import ui.user.regional.RegionalBannerCallback
import ui.user.regional.RegionalUserInfoCallback

import org.alnotia.core.widgets.CompatSwipeRefreshLayout

class RegionalPartnerActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean
        get() = false

    @JvmField var regionalData: RegionalData? = null
    /**
     * Defaults to 0 and is likewise a plain public field that this class never changes.
     */
    @JvmField var type: Int = 0

    override fun onInit() {
        // 已经是运营中心的跳转到运营中心
        val userInfo = App.getInstance().userInfo().data
        // The isEmpty check lets a null or empty flag fall through. After it only the exact string
        // "1" redirects, so "0" or "2" stays on this screen.
        if (userInfo != null && !StringUtils.isEmpty(userInfo.is_city_area_manager)) {
            if (userInfo.is_city_area_manager == "1") {
                finish()
                OperationCenterActivity.action(this)
            }
        }

        // Sets up the immersive bar with the title container as the title bar, so it is padded
        // below the status bar.
        ImmersionBar.with(this).titleBar(findViewById<ConstraintLayout>(ViewIds.titleContainer)).init()
        EventBusManager.addListener(this, RegionalActionHandler(this),
                                    "regional_area", "regional_area_finish")
    }

    override fun onInitLayout() {
        // 原价加上中划线
        val oldTxt = findViewById<TextView>(ViewIds.oldMoneyTv)
        // Assigning replaces any earlier paint flags, so only strike-through and anti-aliasing
        // remain.
        oldTxt.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // 默认隐藏金额的区块
        val moneyGroup = findViewById<Group>(ViewIds.moneyGroup)
        // GONE on a Group applies to every view it references and removes their space from the
        // layout.
        moneyGroup.visibility = View.GONE
    }

    override fun onResultLayoutResId(): Int = R.layout.activity_regional_partner

    override fun onBindListener() {
        // Each listener gets the activity itself, so it holds a reference to the views and to the
        // public regionalData and type fields.
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(RegionalBackListener(this))
        findViewById<TextView>(ViewIds.areaTv).setOnClickListener(RegionalSelectClickListener(this))
        findViewById<TextView>(ViewIds.applyTv).setOnClickListener(RegionalPayClickListener(this))
        findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).setOnRefreshListener(RegionalRefreshListener(this))
        findViewById<RadioGroup>(ViewIds.typeGroup).setOnCheckedChangeListener(RegionLevelCheckListener(this))

    }

    override fun start() {
        getUserInfoData()
        // "area" picks which banner ad is requested, and the result goes to
        // RegionalBannerCallback.
        HttpRequestUtils.requestBannerAd("area", RegionalBannerCallback(this))
    }

    /**
     * 获取用户信息
     *
     */
    private fun getUserInfoData() {
        // The response goes to RegionalUserInfoCallback, and binder(this) passes this activity to
        // the request.
        HttpRequest.RequestBuilder("cjkm/user_kminfo").binder(this).enqueue(RegionalUserInfoCallback(this))
    }
}
