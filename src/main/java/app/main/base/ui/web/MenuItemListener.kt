package app.main.base.ui.web

import android.view.MenuItem
import com.jr.android.ui.web.WebSpecialActivity

/** The title bar's refresh item: reloads the page. */
class MenuItemListener(private val activity: WebSpecialActivity) : (MenuItem?) -> Boolean {
    override fun invoke(item: MenuItem?): Boolean {
        activity.start(activity.baseUrl, true)
        return true
    }
}
