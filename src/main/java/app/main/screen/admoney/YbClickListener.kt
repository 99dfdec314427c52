package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.valnefen.ValneFenActivity

/** Exchanges the typed amount of points for yuanbao. */
class YbClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter.requestDHSJ(activity.getAmountCount())
    }
}
