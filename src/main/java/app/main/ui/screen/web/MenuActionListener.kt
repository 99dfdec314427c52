package app.main.ui.screen.web

import android.view.MenuItem
import com.jr.android.ui.web.WebHDActivity

/** The title bar's refresh item: reloads the page. */
class MenuActionListener(private val activity: WebHDActivity) : (MenuItem?) -> Boolean {
    override fun invoke(item: MenuItem?): Boolean {
        activity.start(activity.baseUrl, true)
        return true
    }
}
