package app.main.base.ui.screen

import android.view.MenuItem
import com.jr.android.ui.web.WebFastElectricActivity

/** The title bar's refresh item: reloads the page. */
class MenuClickListener(private val activity: WebFastElectricActivity) : (MenuItem?) -> Boolean {
    override fun invoke(item: MenuItem?): Boolean {
        activity.start(activity.baseUrl, true)
        return true
    }
}
