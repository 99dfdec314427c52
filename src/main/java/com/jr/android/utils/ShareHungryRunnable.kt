package com.jr.android.utils

import org.alnotia.dialog.SearchDialog
import com.jr.android.BaseActivity
import com.jr.android.newModel.CommonShare
import com.jalvonia.www.R

/**
 * Shows the full-size hungry share dialog. A null share shows nothing.
 */
class ShareHungryRunnable(val share: CommonShare?,
                          val activity: BaseActivity,
                          val content: String?,
                          val wechatMomentsListener:((String)->Unit)?): Runnable {
    override fun run() {

        if (share != null)
            SearchDialog.SearchDialogBuilder(activity, R.layout.dialog_share_hungry, R.style.appTheme_Dialog)
                    .animStyle(R.style.dialogAnimBottom2Up)
                    .size(-1, -1)
                    .show(ShareHungryDialogBinder(share, this))
    }
}
