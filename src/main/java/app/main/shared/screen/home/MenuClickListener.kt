package app.main.shared.screen.home

import android.view.View
import com.jalvonia.www.R
import com.jr.android.ui.index.HomeFragment
import com.jr.android.ui.search.SearchActivity
import com.jr.android.utils.RouteUtils

/**
 * The home header: the menu icon opens the menu popup, the sign-in and message icons open the routes
 * of the search bar's first and second entries, the search text opens the search page.
 */
class MenuClickListener(private val fragment: HomeFragment) : (View) -> Any? {

    override fun invoke(view: View): Any? {
        val context = fragment.context ?: return null
        val entries = fragment.firstModel?.data?.search_bar?.list.orEmpty()
        when (view.id) {
            R.id.menuIv -> fragment.homeMenuPopWindow?.show(view)
            R.id.signInIv -> entries.getOrNull(0)?.route?.let { RouteUtils.navigation(context, it) }
            R.id.msgIv -> entries.getOrNull(1)?.route?.let { RouteUtils.navigation(context, it) }
            R.id.searchText -> fragment.startActivity(SearchActivity::class.java).navigation()
        }
        return null
    }
}
