/*
 * Account cancellation screen. It sets a light status bar, fits the title bar to the window
 * insets, and sets the title. Taps on the back icon and the confirm button go to
 * LogoutClickListener.
 */
package com.jr.android.ui.setting

import android.widget.TextView
import app.setting.LogoutClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import lib.base.util.WindowInsetsUtils
import org.alnotia.core.statusbar.StatusBarUtils

/** Account cancellation: what is lost, and a confirm button (LogoutClickListener). */
class ShowLogoutActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_show_logout

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(this, true)
        // The insets are applied to the title container, since the base layout is off.
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, findViewById(R.id.titleContainer))
        findViewById<TextView>(R.id.titleTv).text = "注销账号"
    }

    override fun onBindListener() {
        // One listener serves both the back icon and the confirm button.
        onClick(LogoutClickListener(this), R.id.backIv, R.id.confirmBtn)
    }
}
