package app.valnefen.ad

import android.content.DialogInterface
import android.view.View
import com.jr.android.newModel.ZjData
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity
import com.jr.android.utils.HttpRequestUtils
import org.alnotia.viewHolder.ViewHolder

/**
 * "领取奖励" of a prize from the big red packet (shake type "2", already won by a reward video):
 * claims it; the dialog closes on success (DismissLoadingAction), a failure leaves it for a retry.
 */
class ShakeDoubleObtainGoldAction(
    @JvmField val data: ZjData,
    @JvmField val activity: EarnActivity,
    @JvmField val holder: ViewHolder,
    @JvmField val dialog: DialogInterface,
    @JvmField val isDouble: Boolean,
    @JvmField val doubleData: ZjData
) : (View, ViewHolder) -> Unit {

    override fun invoke(view: View, vh: ViewHolder) {
        activity.loadingDialog.show("领取中")
        HttpRequestUtils.obtainGoldRedPacket(data.id, data.times, DismissLoadingAction(this), RetryToastAction(this))
    }
}
