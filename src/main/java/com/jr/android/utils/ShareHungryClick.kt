/*
 * Routes taps on the hungry-share dialog's buttons. Each share button saves a screenshot of
 * contentCl with codeUrl and passes its own callback. contentCl and codeUrl are asserted with !!.
 */
package com.jr.android.utils

import android.view.View
import org.alnotia.dialog.SearchDialog
import org.alnotia.viewHolder.ViewHolder
import com.jalvonia.www.R

class ShareHungryClick(val binder: ShareHungryDialogBinder, val contentCl:View?, val codeUrl:String?): Function2<View, ViewHolder, Unit> {

    override fun invoke(view: View, vh: ViewHolder) {
        when(view.id){
            R.id.wechatTv->{
                ShareDialog.saveScreenshot(binder.runnable.activity, contentCl!!, codeUrl!!, ShareHungryImageCallback(this))
            }
            R.id.posterTv->{
                ShareDialog.saveScreenshot(binder.runnable.activity, contentCl!!, codeUrl!!, ShareHungryPosterCallback)
            } R.id.wechatMomentsTv->{
                ShareDialog.saveScreenshot(binder.runnable.activity, contentCl!!, codeUrl!!, ShareHungryMomentsCallback(this))
            }
        }
        // Runs after every tap. cancelTv has no branch, so it only reaches this dismissal.
        SearchDialog.dismiss()
    }
}
