package app.main.base.ui.screen

import android.view.View
import com.jr.android.ui.web.WebFastElectricActivity

/** Back: one page back in the web view, or leaves when there is none (onBackPressed). */
class BackClickListener(private val activity: WebFastElectricActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
