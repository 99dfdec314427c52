package ui.vip

import android.app.Dialog
import android.view.View
import com.jalvonia.www.R
import org.alnotia.viewHolder.ViewHolder

/**
 * "看视频" of the sign-in reward dialog: closes it and plays a reward video, which completes the
 * video task (id "1").
 */
class VideoAdClickListener(val binder: AdRewardDialogBinder, val dialog: Dialog) : (View, ViewHolder) -> Unit {
    override fun invoke(view: View, holder: ViewHolder) {
        if (view.id != R.id.videoAdvTv) return
        dialog.dismiss()
        binder.fragment.idStr = "1"
        binder.fragment.loadAd2()
    }
}
