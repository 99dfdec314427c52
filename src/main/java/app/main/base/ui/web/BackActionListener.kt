package app.main.base.ui.web

import android.view.View
import com.jr.android.ui.web.WebSpecialActivity

/** The title bar's close icon: leaves the page. */
class BackActionListener(private val activity: WebSpecialActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
