/*
 * Hosts a two-tab strip whose tabs act as launchers: the second tab opens ObtainActivity and any
 * other tab opens EarnActivity. The pager is used only for setupWithViewPager. onInitLayout
 * rebuilds the tabs from custom views and adds the launching listener once they exist. It then
 * selects the tab named by the "index" extra, so the matching screen opens straight away. The back
 * and question icons hand this activity to their own listener classes.
 */
package com.jr.android.ui.valnefen.yyyPlus

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.valnefen.ad.TabSelectionListener
import app.valnefen.ad.YyyPlusBackClickListener
import app.valnefen.ad.YyyRuleClickListener
import app.main.ViewIds

import com.google.android.material.tabs.TabLayout
import com.jr.android.BaseActivity
import com.jr.android.ui.admoney.yyyPlus.ObtainActivity
import com.jalvonia.www.R

import org.alnotia.core.statusbar.StatusBarUtils
import lib.base.router.navigation.NavigationBuilder
import lib.base.util.WindowInsetsUtils

import org.alnotia.core.widgets.TabFragmentViewPager

class YYYPlusActivity : BaseActivity() {
    companion object {
        fun action(context: Context, index: Int) {
            // onInitLayout reads index back from the "index" extra, falling back to 0.
            NavigationBuilder(context, YYYPlusActivity::class.java)
                    .addParams("index", index)
                    .navigation()
        }
    }

    override val isUsingBaseLayout: Boolean get() {
        return false
    }

    override fun onBindListener() {
        findViewById<ImageView>(ViewIds.questionIv).setOnClickListener(YyyRuleClickListener(this))
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(YyyPlusBackClickListener(this))
    }

    override fun onInit() {
        val containerView = findViewById<ConstraintLayout>(ViewIds.titleContainer)
        // Fits the title container to the system window insets.
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, containerView)
    }

    override fun onInitLayout() {
        StatusBarUtils.setLightStatusBar(this, true)

        // This listener is added before any tab exists, so it also sees the selection that
        // TabLayout makes when the first tab is added to an empty strip.
        findViewById<TabLayout>(ViewIds.tabLayoutX).addOnTabSelectedListener(TabSelectionListener(this))
        // EarnActivity and ObtainActivity are activities, not fragments: the pager holds no pages
        // and choosing a tab opens its screen (the listener is added once the tabs are built).
        val list = arrayListOf("赚钱", "取钱")
        findViewById<TabLayout>(ViewIds.tabLayoutX).setupWithViewPager(findViewById(ViewIds.tabFvp))

        // Clears any existing tabs so that only the custom tabs built from list remain, in list
        // order.
        if (findViewById<TabLayout>(ViewIds.tabLayoutX).childCount > 0) {
            findViewById<TabLayout>(ViewIds.tabLayoutX).removeAllTabs()
        }

        list.forEach {
            val tabLayout = this.layoutInflater.inflate(R.layout.layout_tab2, findViewById<TabLayout>(ViewIds.tabLayoutX), false)
            // The !! throws if layout_tab2 has no view with this id.
            val titleTv = getView<TextView>(R.id.titleTv, tabLayout)!!
            val indicatorTv = getView<TextView>(R.id.indicatorTv, tabLayout)!!
            titleTv.text = it
            indicatorTv.visibility = View.GONE
            findViewById<TabLayout>(ViewIds.tabLayoutX).addTab(findViewById<TabLayout>(ViewIds.tabLayoutX).newTab().setCustomView(tabLayout))
            // The cast requires the root of layout_tab2 to be a LinearLayout, otherwise it throws
            // ClassCastException. Below API 23 the inflated background is kept.
            if (Build.VERSION.SDK_INT >= 23)
                (tabLayout as LinearLayout).background = ColorDrawable(Color.TRANSPARENT)
        }

        findViewById<TabLayout>(ViewIds.tabLayoutX).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only position 1 opens ObtainActivity, and every other position opens EarnActivity.
            override fun onTabSelected(tab: TabLayout.Tab) = if (tab.position == 1) ObtainActivity.action(this@YYYPlusActivity) else EarnActivity.action(this@YYYPlusActivity)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselection is relayed on purpose: tab 0 is already selected by the first addTab, so
            // selecting it for index 0 only reselects it, and this relay still opens EarnActivity.
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
        })
        // If index is out of range, getTabAt returns null, so nothing is selected and no screen
        // opens.
        findViewById<TabLayout>(ViewIds.tabLayoutX).getTabAt(getParams("index", 0))?.select()
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_yyy_plus
    }

    override fun start() {

    }
}
