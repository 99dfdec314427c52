/*
 * Routes clicks on MiniProgramShareActivity's controls by view id. The back and mini-program
 * buttons act at once. The WeChat, Moments and download buttons each pass the content container
 * and the current item's url to ShareDialog.saveScreenshot, and they differ only in the callback
 * that receives the result.
 */
package app.share.miniprogram

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.main.ViewIds
import com.jr.android.ui.share.smallProgram.MiniProgramShareActivity
import com.jr.android.utils.ShareDialog
import com.jalvonia.www.R

class MiniProgramShareClickListener(@JvmField val activity: MiniProgramShareActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        when (view.id) {
            R.id.backIv -> {
                activity.onBackPressed()
            }
            R.id.smallProgramTv -> {
                ShareDialog.shareMiniProgram()
            }
            R.id.wechatTv -> {
                // With no item loaded, these three buttons do nothing. The container must exist,
                // since !! throws when findViewById returns null.
                val item = activity.item ?: return
                val screenLayout = activity.findViewById<ConstraintLayout>(ViewIds.contentContainer)!!
                ShareDialog.saveScreenshot(activity, screenLayout, item.data.url, ShareImageLambda(this))
            }
            R.id.wechatMomentsTv -> {
                val item = activity.item ?: return
                val screenLayout = activity.findViewById<ConstraintLayout>(ViewIds.contentContainer)!!
                // Moments uses a shared INSTANCE, while the other two callbacks are built around
                // this listener.
                ShareDialog.saveScreenshot(activity, screenLayout, item.data.url, WechatMomentsLambda.INSTANCE)
            }
            R.id.downloadTv -> {
                val item = activity.item ?: return
                val screenLayout = activity.findViewById<ConstraintLayout>(ViewIds.contentContainer)!!
                ShareDialog.saveScreenshot(activity, screenLayout, item.data.url, SaveSuccessLambda(this))
            }
        }
    }
}
