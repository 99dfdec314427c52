/*
 * Restarts the activity at its base URL on a swipe; SpecialWebViewClient clears the spinner once
 * the page finishes.
 */
package app.main.base.ui.web

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jr.android.ui.web.WebSpecialActivity

/** Pull to refresh: reloads the page. */
class RefreshListener(private val activity: WebSpecialActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.start(activity.baseUrl, true)
    }
}
