package app.valnefen.ad

import android.content.DialogInterface
import android.view.View
import com.jr.android.newModel.ZjData
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity
import com.jr.android.utils.HttpRequestUtils
import org.alnotia.viewHolder.ViewHolder

/**
 * "不翻倍" (or the close button) of the shake prize dialog: claims the prize at its base amount; the
 * dialog closes once it is claimed (ClaimSuccessDialogAction) and stays for a retry otherwise.
 */
class NoDoubleObtainGoldAction(
    @JvmField val data: ZjData,
    @JvmField val activity: EarnActivity,
    @JvmField val holder: ViewHolder,
    @JvmField val dialog: DialogInterface,
    @JvmField val isDouble: Boolean,
    @JvmField val doubleData: ZjData
) : (View, ViewHolder) -> Unit {

    override fun invoke(view: View, vh: ViewHolder) {
        activity.loadingDialog.show("领取中")
        HttpRequestUtils.obtainGoldRedPacket(data.id, data.times, ClaimSuccessDialogAction(this), ClaimRetryAction(this))
    }
}
