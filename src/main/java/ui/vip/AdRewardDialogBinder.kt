/*
 * Fills a reward dialog's title, gold amount and video-ad button when invoked with the dialog and
 * its view holder, then waits until the ad container is about to draw before handing it to
 * AdRenderer.
 */
package ui.vip

import android.app.Dialog
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import org.alnotia.viewHolder.ViewHolder
import com.jr.android.ui.vip.VipCenterFragment
import com.jalvonia.www.R

class AdRewardDialogBinder(
    val fragment: VipCenterFragment,
    private val title: String,
    private val goldNum: String
) : (Dialog, ViewHolder) -> Unit {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setOnClick(VideoAdClickListener(this, dialog), R.id.videoAdvTv)
            .setText(R.id.successTv, title)
            .setText(R.id.goldNumTv, "+$goldNum")
        val adContainer = holder.getView(R.id.adContainer) as ViewGroup?
        adContainer?.also {
            // The listener fires once, just before the container's next draw, and then removes
            // itself.
            OneShotPreDrawListener.add(it, AdRenderer(it, this))
        }
    }
}
