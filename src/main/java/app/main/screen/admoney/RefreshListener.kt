package app.main.screen.admoney

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jr.android.ui.valnefen.ValneFenActivity

/** Pull to refresh reloads the value page. */
class RefreshListener(private val activity: ValneFenActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.presenter.start()
    }
}
