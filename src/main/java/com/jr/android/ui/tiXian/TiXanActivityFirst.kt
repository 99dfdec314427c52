/*
 * Shows an amount handed in by the caller above a two-tab pager of history lists, and wires the
 * back, day-count and withdraw controls. onInit fills the pager with its two fragments,
 * onInitLayout links the pager to the tab strip and shows the amount, and onBindListener attaches
 * the click handlers.
 */
package com.jr.android.ui.tiXian

import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.main.ViewIds
import app.ui.withdraw.FirstBackClickListener
import app.ui.withdraw.NoOpClickListener
import app.ui.withdraw.OpenWithdrawClickListener

import com.google.android.material.tabs.TabLayout
import com.jr.android.BaseActivity
import com.jr.android.ui.shouYi.history.JSListFragment
import com.jr.android.ui.shouYi.history.TXListFragment
import com.jalvonia.www.R

import org.alnotia.core.statusbar.StatusBarUtils
import lib.base.util.WindowInsetsUtils

import org.alnotia.core.widgets.TabFragmentViewPager

class TiXanActivityFirst : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.activity_ti_xian_first
    override val isUsingBaseLayout: Boolean = false

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)
        val tabFragmentViewPager = findViewById<TabFragmentViewPager>(ViewIds.tvp)!!
        tabFragmentViewPager.setupData(supportFragmentManager, arrayOf(JSListFragment(), TXListFragment()))
    }

    override fun onInitLayout() {
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, findViewById<Toolbar>(ViewIds.toolbarX))
        // The amount comes from the launch parameter "value"; when that parameter is absent the
        // text is set to an empty string.
        findViewById<TextView>(ViewIds.amountTv).text = getParams("value", "")
        val viewPager = findViewById<TabFragmentViewPager>(ViewIds.tvp)!!
        val tabLayout = findViewById<TabLayout>(ViewIds.tabLayoutX)!!
        // The two tab titles line up by position with the two fragments passed to setupData in
        // onInit, so reordering one list means reordering the other.
        viewPager.setupTabLayout(tabLayout, 0, "收入", "提现记录")
    }

    override fun onBindListener() {
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(FirstBackClickListener(this))
        findViewById<TextView>(ViewIds.dayNumTv).setOnClickListener(NoOpClickListener.INSTANCE)
        findViewById<TextView>(ViewIds.tiXianTv).setOnClickListener(OpenWithdrawClickListener(this))
    }

    override fun start() {}
}
