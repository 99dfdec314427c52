/*
 * Hosts the order-history screen: a tab strip over a pager holding four BTHistoryListFragment
 * pages, each created with its own order_status filter string.
 */
package com.jr.android.ui.user

import app.main.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jr.android.BaseActivity
import com.jalvonia.www.R
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.core.widgets.TabFragmentViewPager

class BTHistoryActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_bt_history
    }

    override fun onInitLayout() {
        StatusBarUtils.setLightStatusBar(getActivity(), true)

        findViewById<TabFragmentViewPager>(ViewIds.tabFvp)
            .setupData(
                supportFragmentManager, arrayOf(
                    BTHistoryListFragment("0"),
                    BTHistoryListFragment("2,4"),
                    BTHistoryListFragment("6"),
                    BTHistoryListFragment("3,5,11")
                )
            )

        // Titles pair with the fragments above by index, so a new filter needs an entry in both
        // lists in the same order. The 0 selects the first tab.
        findViewById<TabFragmentViewPager>(ViewIds.tabFvp)
            .setupTabLayout(findViewById<TabLayout>(ViewIds.tabLayoutX), 0, "全部", "未结算", "已结算", "已失效")
    }

    override fun onInit() {

    }

    override fun onBindListener() {

    }

    override fun start() {

    }

}
