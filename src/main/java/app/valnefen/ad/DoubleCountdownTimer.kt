package app.valnefen.ad

import android.content.DialogInterface
import android.os.CountDownTimer
import android.widget.TextView
import com.jalvonia.www.R
import com.jr.android.newModel.ZjData
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity
import org.alnotia.viewHolder.ViewHolder

/**
 * The prize of a dialog with uptimes seconds to wait: the claim button counts them down
 * ("领取奖励 3s") and reads "领取奖励" at the end. Stops by itself when the dialog closes.
 */
class DoubleCountdownTimer(
    @JvmField val data: ZjData,
    millisInFuture: Long,
    countDownInterval: Long,
    @JvmField val activity: EarnActivity,
    @JvmField val holder: ViewHolder,
    @JvmField val dialog: DialogInterface,
    @JvmField val isFirst: Boolean,
    @JvmField val doubleData: ZjData
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        if (activity.isFinishing) {
            cancel()
            return
        }
        holder.getView<TextView>(R.id.doubleTv)?.text = "领取奖励 ${(millisUntilFinished + 999) / 1000}s"
    }

    override fun onFinish() {
        holder.getView<TextView>(R.id.doubleTv)?.text = "领取奖励"
    }
}
