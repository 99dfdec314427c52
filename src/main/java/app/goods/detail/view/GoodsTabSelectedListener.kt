/*
 * Reselecting a tab re-runs activity.selectTab just like selecting it, using the Int stored in the
 * tab's tag; unselection does nothing.
 */
package app.goods.detail.view

import com.google.android.material.tabs.TabLayout
import com.jr.android.ui.goods.GoodsDetailsActivity

class GoodsTabSelectedListener(private val activity: GoodsDetailsActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Tags must be Int; any other tag throws ClassCastException.
        activity.selectTab(tab.tag as Int)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.selectTab(tab.tag as Int)
    }
}
