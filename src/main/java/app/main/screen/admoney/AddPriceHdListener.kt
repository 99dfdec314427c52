package app.main.screen.admoney

import android.content.Intent
import com.jr.android.ui.valnefen.ValneFenActivity

/** Event "AddPriceHD" (an interactive ad was watched): the page is loaded again. */
class AddPriceHdListener(private val activity: ValneFenActivity) : (String, Intent) -> Boolean {
    override fun invoke(action: String, intent: Intent): Boolean {
        activity.presenter.start()
        return true
    }
}
