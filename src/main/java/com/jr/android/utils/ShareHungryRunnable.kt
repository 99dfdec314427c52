/*
 * Opens the hungry-share dialog layout with a bottom-up animation style. It passes itself to the
 * binder so later callbacks can reach its activity, content and moments listener.
 */
package com.jr.android.utils

import lib.core.dialog.builder.SearchDialogBuilder
import com.jr.android.BaseActivity
import com.jr.android.newModel.CommonShare
import com.jalvonia.www.R

class ShareHungryRunnable(val share: CommonShare?,
                          val activity: BaseActivity,
                          val content: String?,
                          val wechatMomentsListener:((Int)->Unit)?): Runnable {
    override fun run() {

        // Nothing is shown when share is null.
        if (share != null)
            SearchDialogBuilder(activity, R.layout.dialog_share_hungry, R.style.appTheme_Dialog)
                    .animStyle(R.style.dialogAnimBottom2Up)
                    .size(-1, -1)
                    .show(ShareHungryDialogBinder(share, this))
    }
}
