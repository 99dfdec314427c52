package app.main.screen.admoney

import android.graphics.Color
import android.view.View
import androidx.core.widget.NestedScrollView
import app.main.ViewIds
import com.jr.android.ui.valnefen.ValneFenActivity

/** The title bar turns from clear to red over the first 200 px of scrolling. */
class ScrollChangeListener(private val activity: ValneFenActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val alpha = (scrollY.coerceIn(0, 200) * 255 / 200)
        activity.findViewById<View>(ViewIds.titleContainer)?.setBackgroundColor(Color.argb(alpha, 0xF2, 0x3A, 0x3A))
    }
}
