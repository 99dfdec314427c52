/*
 * Shows a screen with a back button, two custom tabs over a swipeable pager of two
 * GoldFrozenListFragment pages, and sends a member/get_member_center request when started. onInit
 * moves the title container below the status bar. onBindListener then wires the listeners and
 * fills the pager before building the tabs, because setupTabLayout links the TabLayout to that
 * pager and replaces the tabs it generates with custom views. The companion action is the entry
 * point for opening the screen.
 */
package com.jr.android.ui.vip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.main.ViewIds
import org.alnotia.core.statusbar.StatusBarUtils
import ui.vip.FragmentTypeSetter
import ui.vip.GoldFrozenBackListener
import ui.vip.GoldFrozenHintBinder
import ui.vip.GoldFrozenTabListener

import com.google.android.material.tabs.TabLayout
import com.jr.android.BaseActivity
import com.jalvonia.www.R

import org.alnotia.http.HttpRequest
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.ScreenUtils

import org.alnotia.core.widgets.TabFragmentViewPager

class GoldFrozenActivity() : BaseActivity() {

    override fun onBindListener() {
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(GoldFrozenBackListener(this))

        findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(GoldFrozenTabListener(this))

        // The pager gets its two separate fragment instances here, before setupTabLayout links the
        // tab bar to it; FragmentTypeSetter.INSTANCE is passed along with them.
        findViewById<TabFragmentViewPager>(ViewIds.tabFvp).setupData(supportFragmentManager, arrayOf(GoldFrozenListFragment(), GoldFrozenListFragment()), FragmentTypeSetter.INSTANCE)

        setupTabLayout(findViewById(ViewIds.tabLayout), 0, "会员购物", "会员晋升")

        findViewById<TabFragmentViewPager>(ViewIds.tabFvp).setCurrentItem(0)
    }

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)

        val params = findViewById<ConstraintLayout>(ViewIds.titleContainer).layoutParams as ConstraintLayout.LayoutParams
        // Changes the existing params object in place, so the title's top margin equals the status
        // bar height in pixels once the next layout pass runs.
        params.topMargin = ScreenUtils.getStatusHeight(activity)
    }

    override fun onInitLayout() {

    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_gold_frozen
    }

    /**
     * 会员-设置 tabLayout
     *
     * @param tabLayout
     * @param selectorPosition 选中的游标
     * @param strings          上面展示的数据titles
     */
    fun setupTabLayout(tabLayout: TabLayout, selectorPosition: Int, vararg strings: String) {
        // Linking to the pager makes TabLayout build its own tabs from the pager adapter; the
        // lines below clear those tabs and add custom views instead.
        tabLayout.setupWithViewPager(findViewById<TabFragmentViewPager>(ViewIds.tabFvp))

        if (tabLayout.childCount > 0) {
            tabLayout.removeAllTabs()
        }

        // Creates one tab per title, in the order given; each inflates layout_tab, keeps the title
        // as the text view's tag and hides the indicator, so two titles give tabs 0 and 1.
        strings.forEach {
            val view = layoutInflater.inflate(R.layout.layout_tab, tabLayout, false)
            val titleTv = getView(R.id.titleTv, view) as TextView
            val indicatorTv = getView(R.id.indicatorTv, view) as TextView

            titleTv.tag = it
            titleTv.text = it
            titleTv.setTextColor(Color.parseColor("#999999"))
            indicatorTv.visibility = View.GONE
            val tab = tabLayout.newTab().setCustomView(view)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                (view as LinearLayout).background = ColorDrawable(Color.TRANSPARENT)
            }

            tabLayout.addTab(tab)
        }

        // Position 0 needs no call because TabLayout selects the first tab added by itself; any
        // other position must be lower than the number of titles, or the !! throws.
        if (selectorPosition != 0) {
            tabLayout.getTabAt(selectorPosition)!!.select()
        }
    }

    override val isUsingBaseLayout: Boolean = false//true使用基类布局，false自定义布局

    override fun start() {
        // The request is bound to this activity, and its response goes to GoldFrozenHintBinder.
        HttpRequest.RequestBuilder("member/get_member_center").binder(this).enqueue(GoldFrozenHintBinder(this))
    }

    companion object {
        /**
         * Opens this screen from any Context through NavigationBuilder.
         */
        fun action(context: Context) {
            NavigationBuilder(context, GoldFrozenActivity::class.java).navigation()
        }
    }
}
