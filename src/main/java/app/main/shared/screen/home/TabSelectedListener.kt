package app.main.shared.screen.home

import com.google.android.material.tabs.TabLayout
import com.jr.android.ui.index.HomeFragment

/** Home category tabs: the selected one is bold and large; the header keeps the first page's colours on page 0. */
class TabSelectedListener(private val fragment: HomeFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.changeTabSelect(tab)
        if (tab.position == 0) fragment.setFirstColor(*fragment.firstColors)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        fragment.changeTabNormal(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
