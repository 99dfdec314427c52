package app.valnefen.ad

import android.content.DialogInterface
import android.view.View
import app.ads.RewardVideoAdLoader
import com.jr.android.newModel.ZjData
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity
import org.alnotia.viewHolder.ViewHolder

/**
 * "积分翻倍 x bei": the prize is doubled by watching a reward video to the end; then the dialog
 * offers the doubled amount (DoubleRetryAction). Without a video it says so and the plain claim stays.
 */
class MultiplyObtainGoldAction(
    @JvmField val activity: EarnActivity,
    @JvmField val holder: ViewHolder,
    @JvmField val dialog: DialogInterface,
    @JvmField val isFirst: Boolean,
    @JvmField val data: ZjData
) : (View, ViewHolder) -> Unit {

    override fun invoke(view: View, vh: ViewHolder) {
        activity.loadingDialog.show("加载中")
        RewardVideoAdLoader(activity).loadAd(AdLoadedDismissAction(this), DoubleRetryAction(this), DoubleFailedAction(this))
    }
}
