/*
 * Handles taps in the invite-share dialog. Each share target saves a screenshot of contentCl with
 * the item's fileurl and passes a target-specific callback, and the moments button has its own
 * branch. contentCl is asserted with !! on every share path. Every tap ends by dismissing the
 * search dialog.
 */
package com.jr.android.utils

import android.view.View
import org.alnotia.dialog.SearchDialog
import app.feedback.EventBusManager
import org.alnotia.viewHolder.ViewHolder
import com.jalvonia.www.R

class ShareInviteClick(val binder: ShareInviteBinder, val contentCl:View?): Function2<View, ViewHolder, Unit> {

    override fun invoke(view: View, vh: ViewHolder) {
        when(view.id){
            R.id.qqTv->{
                ShareDialog.saveScreenshot(binder.activity, contentCl!!, binder.data.fileurl, ShareInviteQqCallback(this))
            }
            R.id.qqZoneTv->{
                ShareDialog.saveScreenshot(binder.activity, contentCl!!, binder.data.fileurl, ShareInviteQqZoneCallback(this))
            }
            R.id.wechatTv->{
                ShareDialog.saveScreenshot(binder.activity, contentCl!!, binder.data.fileurl, ShareInviteWechatCallback(this))
            }
            R.id.wechatMomentsTv->{
                // ChangeCopy is sent before either path, including when the caller's listener
                // takes the tap.
                EventBusManager.send("ChangeCopy")
                // a caller-supplied click listener replaces the default moments share
                if (binder.clickListener != null) binder.clickListener.invoke(1)
                else {
                    ShareDialog.saveScreenshot(binder.activity, contentCl!!, binder.data.fileurl, ShareInviteMomentsCallback(this))
                }

            } R.id.downloadTv->{
                // Download uses a shared callback object instead of one built from this click.
                ShareDialog.saveScreenshot(binder.activity, contentCl!!, binder.data.fileurl, ShareInviteDownloadCallback)
            }
        }
        // moreTv has no branch, so it only reaches this dismissal.
        SearchDialog.dismiss()
    }
}
