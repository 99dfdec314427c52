/*
 * Confirmation screen with no data of its own. The back icon and the open button both go to
 * ActivationSuccessClickHandler, and action() opens it with no parameters.
 */
package com.jr.android.ui.privilege

import android.content.Context
import app.privilege.dialogs.ActivationSuccessClickHandler
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import lib.base.router.navigation.NavigationBuilder

/**
 * Shown after an activation code was accepted; "立即开启" goes to the privilege tab.
 */
class ActivationSuccessActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_activation_success

    override fun onBindListener() {
        // This screen makes no request, so these two taps are all it handles.
        onClick(ActivationSuccessClickHandler(this), R.id.backIv, R.id.openTv)
    }

    companion object {
        @JvmStatic
        fun action(context: Context) {
            NavigationBuilder(context, ActivationSuccessActivity::class.java).navigation()
        }
    }
}
