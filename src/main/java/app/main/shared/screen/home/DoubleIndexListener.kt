package app.main.shared.screen.home

import android.content.Intent
import com.jr.android.ui.index.HomeFragment
import org.alnotia.core.widgets.TabFragmentViewPager
import app.main.ViewIds

/**
 * The home tab was tapped again ("doubleIndex"): back to the first page; when no tabs were loaded
 * (the category request failed) they are requested again.
 */
class DoubleIndexListener(private val fragment: HomeFragment) : (String, Intent) -> Any? {

    override fun invoke(action: String, intent: Intent): Any? {
        val pager = fragment.view?.findViewById<TabFragmentViewPager>(ViewIds.vpRv) ?: return false
        if (pager.count <= 0) fragment.start() else pager.currentItem = 0
        return false
    }
}
