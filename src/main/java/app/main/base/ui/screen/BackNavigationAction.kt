package app.main.base.ui.screen

import android.view.View
import com.jr.android.ui.web.WebFastElectricActivity

/** The title bar's close icon: leaves the charging pages. */
class BackNavigationAction(private val activity: WebFastElectricActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
