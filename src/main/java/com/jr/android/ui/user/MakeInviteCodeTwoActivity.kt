/*
 * Shows the second invite-code screen, where the user types a code into codeEt and submits it
 * through makeTv. Edits go to InviteCodeTextWatcher and the tap goes to
 * ExclusiveCodeSubmitClickListener, both given this activity. start requests only the banner ad
 * for the exclusivecode slot and fetches no code.
 */
package com.jr.android.ui.user

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.main.ViewIds
import app.ui.user.ExclusiveCodeSubmitClickListener
import app.ui.user.InviteCodeTextWatcher
import app.ui.user.InviteTwoAdCallback
import app.ui.user.InviteTwoBackClickListener
import com.jr.android.BaseActivity
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R
import org.alnotia.core.statusbar.StatusBarUtils
import lib.base.util.WindowInsetsUtils

class MakeInviteCodeTwoActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onBindListener() {
        findViewById<ImageView>(ViewIds.backIv)
            .setOnClickListener(InviteTwoBackClickListener(this))

        findViewById<TextView>(ViewIds.makeTv)
            .setOnClickListener(ExclusiveCodeSubmitClickListener(this))
    }

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(getActivity(), true)

        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(
            this,
            findViewById<ConstraintLayout>(ViewIds.titleContainer)
        )
    }

    override fun onInitLayout() {
        // The watcher is added rather than set, so it runs alongside any other watcher attached to
        // codeEt.
        findViewById<EditText>(ViewIds.codeEt)
            .addTextChangedListener(InviteCodeTextWatcher(this))

        // advView gets a white background here, the same as on the first invite screen.
        findViewById<View>(ViewIds.advView)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.white))
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_make_invite_code_two
    }

    override fun start() {
        HttpRequestUtils.requestBannerAd("exclusivecode", InviteTwoAdCallback(this))
    }

}
