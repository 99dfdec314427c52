/*
 * Reloads search results when a tab is picked, but only once the user has typed something. With
 * empty input it shows a prompt toast and returns, leaving type at its previous value. Otherwise
 * the tab's tag, which must be an Int, becomes the type before refresh; reselecting does nothing.
 */
package app.fans.detail

import app.main.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jr.android.ui.fans.FansSearchActivity
import org.alnotia.core.widgets.RecyclerViewXX

class FansSearchTabListener(private val activity: FansSearchActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            if (activity.inputContent.isNullOrEmpty()){
                activity.toast("输入会员昵称或手机号搜索")
                return
            }
            activity.type = it.tag as Int
            activity.findViewById<RecyclerViewXX>(ViewIds.recyclerView).refresh()
        }

    }

}
