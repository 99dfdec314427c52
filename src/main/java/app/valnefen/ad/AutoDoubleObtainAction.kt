package app.valnefen.ad

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.core.callback.CountdownCallback
import com.jalvonia.www.R
import com.jr.android.newModel.ZjData
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity
import org.alnotia.viewHolder.ViewHolder

/**
 * The few seconds a prize dialog waits before its buttons work: each tick shows the seconds left,
 * the end enables the claim buttons and shows the close button.
 */
class AutoDoubleObtainAction(
    @JvmField val activity: EarnActivity,
    @JvmField val holder: ViewHolder,
    @JvmField val dialog: DialogInterface,
    @JvmField val isFirst: Boolean,
    @JvmField val data: ZjData
) : CountdownCallback<Long> {

    override fun onNext(value: Long) {
        holder.getView<TextView>(R.id.timeDownTv)?.text = "${(value + 999) / 1000}s"
    }

    override fun onAccept(value: Long) {
        holder.setVisibility(View.GONE, R.id.timeDownTv)
            .setVisibility(View.VISIBLE, R.id.closeIv)
        holder.getView<View>(R.id.doubleContainer)?.apply {
            isEnabled = true
            isClickable = true
            setBackgroundResource(R.drawable.a13_bg_button_red)
        }
        holder.getView<View>(R.id.noDoubleTv)?.apply {
            isEnabled = true
            isClickable = true
        }
    }
}
