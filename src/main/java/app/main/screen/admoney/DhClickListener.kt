package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.valnefen.ValneFenActivity

/** Exchanges the typed amount of points for gold. */
class DhClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter.requestDH(activity.getAmountCount())
    }
}
