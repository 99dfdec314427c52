/*
 * Reload click handler that restarts the screen at its baseUrl with true, the same call
 * pull-to-refresh makes.
 */
package app.main.base.ui.screen

import android.view.View
import com.jr.android.ui.web.WebFastElectricActivity

/** The reload icon: reloads the page. */
class RefreshClickListener(private val activity: WebFastElectricActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.start(activity.baseUrl, true)
    }
}
