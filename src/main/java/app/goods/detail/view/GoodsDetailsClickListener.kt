/*
 * Dispatches clicks on the goods detail screen by view id to the activity, its presenter, its
 * playService and BCUtils. Most goods actions read activity.goodsDetail and do nothing while it is
 * null. The listener passes itself to MenuItemClickHandler, InviteCodeDialogListener and
 * GoodsLinkShareHandler, which reach the screen through its activity property.
 */
package app.goods.detail.view

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import app.main.ViewIds
import com.jr.android.App
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity
import com.jr.android.utils.BCUtils
import com.jr.android.widget.popwindow.ActionPopWindow
import com.jalvonia.www.R
import app.feedback.EventBusManager
import org.alnotia.utils.text.StringUtils

class GoodsDetailsClickListener(val activity: GoodsDetailsActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        when (v.id) {
            R.id.back -> activity.finish()
            R.id.actionIv -> {
                // The popup's handler gets this listener, not the activity, and the popup drops
                // down from the actionIv view with no offset.
                val actionPopWindow = ActionPopWindow(activity, MenuItemClickHandler(this))
                actionPopWindow.showAsDropDown(activity.findViewById<ImageView>(ViewIds.actionIv), 0, 0)
            }
            R.id.shareMoneyLay, R.id.shareIv -> activity.goodsDetail?.let { goodsDetail ->
                if (StringUtils.isEmpty(App.instance.userInfo().data.invite_code)) {
                    // Sharing needs the user's invite_code; when it is empty this prompt is shown
                    // with InviteCodeDialogListener, and the return skips the share.
                    activity.isOkDialog().default("执行该操作需要绑定邀请人")
                            .setBtnRight("去填写")
                            .setBtnLeft("稍后填写")
                            .show(InviteCodeDialogListener(this))
                    return
                }
                // BCUtils.action gets a callback that hands its result to a new
                // GoodsLinkShareHandler for this goods item.
                BCUtils.action(activity, goodsDetail.site, goodsDetail.goodsId, goodsDetail.couponurl, { GoodsLinkShareHandler(goodsDetail, this).invoke(it) })
            }
            R.id.showDetailTv -> activity.showDetail()
            R.id.advanceTv -> {
                // The screen finishes first, then index 1 is sent on the homeIndex channel.
                activity.finish()
                EventBusManager.send(Intent().putExtra("index", 1), "homeIndex")
            }
            R.id.enterShop -> {
                activity.goodsDetail?.let { BCUtils.action(activity, it.site, it.goodsId, it.couponurl) }
            }
            R.id.wordTv -> {
                activity.goodsDetail?.let {
                    // Only a site exactly equal to haodanku uses openHaodankuWord; every other
                    // site uses openWord.
                    if (it.site == "haodanku") {
                        activity.openHaodankuWord(it)
                    } else {
                        activity.openWord(it)
                    }
                }
            }
            R.id.belongBgView -> SigninRedpacketActivity.action(activity)
            R.id.takeCoupon -> activity.goodsDetail?.let { BCUtils.action(activity, it.site, it.goodsId, it.couponurl) }
            R.id.buyMoneyLay -> activity.goodsDetail?.let { BCUtils.action(activity, it.site, it.goodsId, it.couponurl) }
            R.id.lookPic -> {
                // Switching to pictures pauses playback; lookVideo below does the reverse,
                // starting playback before it shows the video group.
                activity.findViewById<Group>(ViewIds.goodsVideoLay).visibility = View.GONE
                activity.findViewById<Group>(ViewIds.goodsPicLay).visibility = View.VISIBLE
                activity.playService?.pause()
            }
            R.id.lookVideo -> {
                activity.playService?.start()
                activity.findViewById<Group>(ViewIds.goodsVideoLay).visibility = View.VISIBLE
                activity.findViewById<Group>(ViewIds.goodsPicLay).visibility = View.GONE
            }
            R.id.downLoad -> activity.goodsDetail?.let { it ->
                val videoUrl = if (TextUtils.isEmpty(it.videoUrl)) {
                    // An empty detail videoUrl falls back to goodsParams.videoUrl, then to an
                    // empty string when goodsParams or its url is null.
                    activity.goodsParams?.videoUrl ?: ""
                } else {
                    it.videoUrl
                }
                if (videoUrl != null) {
                    activity.presenter.requestDownloadVideo(videoUrl)
                }
            }
            R.id.collection -> activity.goodsDetail?.let {
                // isCollect picks the request, so the same button toggles collection for this
                // goodsId and site.
                if (activity.isCollect) {
                    activity.presenter.requestUnCollect(it.goodsId, it.site)
                } else {
                    activity.presenter.requestCollect(it.goodsId, it.site)
                }
            }
            R.id.exoPlay -> {
                activity.playService?.start()
                // The overlay play button hides once playback starts.
                activity.findViewById<ImageView>(ViewIds.exoPlay).visibility = View.GONE
            }
            R.id.videoStop -> {
                val view = activity.findViewById<ImageView>(ViewIds.exoPlay)
                // Pause applies only while the exoPlay button is hidden; while it is visible, the
                // tap does nothing.
                if (view.visibility == View.GONE) {
                    activity.playService?.pause()
                }
            }
        }
    }
}
