/*
 * Sets up the about screen through BaseActivity's hooks. onInit subscribes BetaUpgradeHandler to
 * "appUpgrade" events and makes the status bar light. onInitLayout and onBindListener ask Utils
 * for the version name through different handlers. start shows the upgrade hint and requests a
 * banner ad. onBindListener also attaches the click handlers for upgrade, user agreement and
 * privacy.
 */
package com.jr.android.ui.about

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.main.ViewIds
import app.about.presenter.AdBannerHandler
import app.about.presenter.BetaUpgradeHandler
import app.about.presenter.PrivacyClickListener
import app.about.presenter.UpgradeClickListener
import app.about.presenter.UserAgreementClickListener
import app.about.presenter.VersionNameCallback
import app.about.presenter.VersionNameHandler
import com.jr.android.BaseActivity
import com.jr.android.utils.HttpRequestUtils
import com.jr.android.utils.Utils
import com.tencent.bugly.beta.Beta
import com.jalvonia.www.R
import com.jr.android.App
import org.alnotia.core.statusbar.StatusBarUtils
import app.feedback.EventBusManager

/**
 * 关于页
 */
class AboutActivity : BaseActivity() {

    override fun onInit() {
        // Events posted under the "appUpgrade" key go to BetaUpgradeHandler, which holds this
        // activity.
        EventBusManager.addListener(this, BetaUpgradeHandler(this), "appUpgrade")
        StatusBarUtils.setLightStatusBar(activity, true)
    }

    @SuppressLint("SetTextI18n")
    override fun onInitLayout() {
        changeVersion()
        // Only the initial checked state comes from App.isDebug; no listener is attached to
        // changeCb here.
        findViewById<CheckBox>(ViewIds.changeCb).isChecked = App.isDebug
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_about
    }

    override fun start() {
        // The hint is visible only while Beta reports upgrade info; a null result uses GONE, so
        // the hint takes no space.
        findViewById<View>(ViewIds.upgradeHint).visibility = if (Beta.getUpgradeInfo() == null) View.GONE else View.VISIBLE
        // The banner is requested for the "about" slot, and its result goes to AdBannerHandler.
        HttpRequestUtils.requestBannerAd("about", AdBannerHandler(this))
    }

    fun changeVersion() {
        // VersionNameHandler receives the version name for this activity.
        Utils.getAppVersionName(this, VersionNameHandler(this))
    }

    override fun onBindListener() {
        val activity = this
        // The same lookup, but the result goes to VersionNameCallback.
        Utils.getAppVersionName(activity, VersionNameCallback(activity))
        findViewById<TextView>(ViewIds.checkVersionTv).setOnClickListener(UpgradeClickListener(activity))
        findViewById<TextView>(ViewIds.protocolTv).setOnClickListener(UserAgreementClickListener(activity))
        findViewById<TextView>(ViewIds.privacyTv).setOnClickListener(PrivacyClickListener(activity))
        findViewById<View>(ViewIds.advView).setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
    }

}
