/*
 * Swipe refresh handler that reloads by restarting the screen at its baseUrl, passing true.
 */
package app.main.base.ui.screen

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jr.android.ui.web.WebFastElectricActivity

/** Pull to refresh: reloads the page. */
class RefreshListener(private val activity: WebFastElectricActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.start(activity.baseUrl, true)
    }
}
