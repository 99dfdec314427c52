/*
 * Binds a reward dialog: the videoAdvTv button dismisses it through DialogDismissHandler, and the
 * success and gold texts are set, with a "+" in front of the gold ("50" shows "+50").
 */
package ui.vip

import android.app.Dialog
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import org.alnotia.viewHolder.ViewHolder
import com.jr.android.ui.vip.VipCenterFragment
import com.jalvonia.www.R

class AdRewardDialogBinder2(val fragment: VipCenterFragment, val successText: String, val goldText: String) :
    Function2<Dialog, ViewHolder, Unit> {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setOnClick(DialogDismissHandler(dialog), R.id.videoAdvTv)
            .setText(R.id.videoAdvTv, "知道了")
            .setText(R.id.successTv, successText)
            .setText(R.id.goldNumTv, "+$goldText")
        (holder.getView(R.id.adContainer) as ViewGroup?)?.also {
            // Runs AdPreDrawAction once, just before the ad container's first draw after layout,
            // and only when the container view exists.
            OneShotPreDrawListener.add(it, AdPreDrawAction(it, this))
        }
    }
}
