/*
 * Pull to refresh reruns start(baseUrl, true), as the reload icon and the refresh menu item do.
 */
package app.main.ui.screen.web

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jr.android.ui.web.WebHDActivity

/** Pull to refresh: reloads the page. */
class RefreshListener(private val activity: WebHDActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.start(activity.baseUrl, true)
    }
}
