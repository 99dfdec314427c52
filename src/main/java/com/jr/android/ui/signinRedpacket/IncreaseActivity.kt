/*
 * Hosts two offer forms in a TabFragmentViewPager, one per trade type, each built from the
 * ValueAddCenter passed at launch. The tab strip follows the pager and uses custom tab views. The
 * record button opens IncreaseRecordActivity for the type of the page currently visible.
 */
package com.jr.android.ui.signinRedpacket

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.signin.increase.IncreaseBackClick
import app.signin.increase.IncreaseTabListener
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.ValueAddCenter
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.widgets.TabFragmentViewPager

/**
 * 元宝市场: post an offer to sell yuanbao or to buy them (a YuanbaoIncreaseFragment each); the
 * offers then show in the market (IncreaseCenterActivity).
 */
class IncreaseActivity : BaseActivity() {

    companion object {
        fun action(context: Context, valueAddCenter: ValueAddCenter) {
            NavigationBuilder(context, IncreaseActivity::class.java)
                .addParams("data", valueAddCenter)
                .navigation()
        }
    }

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_increase

    override fun onInit() {
        fitSystemWindows(findViewById(R.id.titleContainer))
    }

    override fun onInitLayout() {
        // Can be null; each fragment then uses its own fallbacks.
        val center = getSerializable("data") as? ValueAddCenter
        val pager = findViewById<TabFragmentViewPager>(R.id.tabFvp)
        // Page order fixes the type mapping: page 0 is type 1 (sell) and page 1 is type 2 (buy).
        // The record button relies on this order.
        pager.setupData(supportFragmentManager, arrayOf(YuanbaoIncreaseFragment.newInstance(1, center), YuanbaoIncreaseFragment.newInstance(2, center)))
        val tabs = findViewById<TabLayout>(R.id.tabLayoutX)
        tabs.addOnTabSelectedListener(IncreaseTabListener(this))
        // setupWithViewPager creates tabs from the pager; removeAllTabs then drops them so that
        // the custom tabs below take their place, in page order.
        tabs.setupWithViewPager(pager)
        tabs.removeAllTabs()
        arrayOf("出售元宝", "求购元宝").forEach { title ->
            val tab = layoutInflater.inflate(R.layout.layout_tab2, tabs, false)
            getView<TextView>(R.id.titleTv, tab).text = title
            getView<TextView>(R.id.indicatorTv, tab).visibility = View.GONE
            tabs.addTab(tabs.newTab().setCustomView(tab))
        }
        tabs.getTabAt(0)?.select()
    }

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(IncreaseBackClick(this))
        findViewById<TextView>(R.id.recordTv).setOnClickListener {
            // currentItem is 0 or 1, so adding 1 gives the record type: page 0 opens type 1, page
            // 1 opens type 2.
            IncreaseRecordActivity.action(this, findViewById<TabFragmentViewPager>(R.id.tabFvp).currentItem + 1)
        }
    }
}
