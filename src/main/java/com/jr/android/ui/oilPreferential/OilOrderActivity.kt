/*
 * Builds a pager of three order fragments and gives each a "type" argument derived from its
 * position. It then links the pager to the tab bar and selects the tab that the "type" extra
 * names.
 */
package com.jr.android.ui.oilPreferential

import android.content.Context
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.widgets.TabFragmentViewPager

/**
 * The user's orders in three tabs: fuel (type 1), privileges (type 2) and recharges (type 3); the
 * given type is shown first.
 */
class OilOrderActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.activity_oil_order

    override fun onInitLayout() {
        val pager = findViewById<TabFragmentViewPager>(R.id.tabFvp)
        // Position i gets type i + 1, so the two OilOrderListFragments get 1 and 2 and
        // PhoneRechargeFragment gets 3.
        pager.setupData(supportFragmentManager, arrayOf(OilOrderListFragment(), OilOrderListFragment(), PhoneRechargeFragment())) { i, fragment ->
            fragment.arguments = Bundle().apply { putInt("type", i + 1) }
            Unit
        }
        // The type is clamped to the three tabs, so 0 becomes 1 and 7 becomes 3, with 1 as the
        // default when the extra is missing. The selected index is type − 1; for example, 2
        // selects 特权订单.
        val type = getParams("type", 1).coerceIn(1, 3)
        pager.setupTabLayout(findViewById<TabLayout>(R.id.tabLayout), type - 1, "加油订单", "特权订单", "充值订单")
    }

    companion object {
        @JvmStatic
        fun action(context: Context, title: String, type: Int) {
            // The "type" extra put here is what onInitLayout reads to pick the first tab.
            NavigationBuilder(context, OilOrderActivity::class.java)
                .addParams("title", title)
                .addParams("type", type)
                .navigation()
        }
    }
}
