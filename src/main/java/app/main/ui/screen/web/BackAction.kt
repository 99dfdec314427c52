package app.main.ui.screen.web

import android.view.View
import com.jr.android.ui.web.WebHDActivity

/** The title bar's close icon: leaves the page. */
class BackAction(private val activity: WebHDActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
