/*
 * Reloads the FansListActivity list when a tab is picked. The tab's tag, which must be an Int,
 * becomes the activity's type before refresh, so the reload uses the new tab; reselecting the same
 * tab does nothing.
 */
package app.fans.detail

import app.main.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jr.android.ui.fans.FansListActivity
import org.alnotia.core.widgets.RecyclerViewXX

class FansListTabListener(private val activity: FansListActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            activity.type = it.tag as Int
            activity.findViewById<RecyclerViewXX>(ViewIds.recyclerView).refresh()
        }

    }

}
