/*
 * Hosts four IVMainFragment pages in a TabFragmentViewPager and keeps one row of tab labels in
 * step with whichever page is showing. onInit builds the pages and hands them to the pager.
 * onBindListener attaches a click listener to each tab label and a page-change listener that
 * restyles the label for the selected page through change(). change() relies on lastView, which
 * onInitLayout points at the first tab, so it tracks the one highlighted label between calls.
 */
package com.jr.android.ui.circle.item3

import android.graphics.Color
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import app.circle.item.CategoryClickListener
import app.circle.item.TabFirstClickListener
import app.circle.item.TabFourthClickListener
import app.circle.item.TabSecondClickListener
import app.circle.item.TabThirdClickListener
import app.main.ViewIds

import com.jr.android.BaseActivity
import com.jr.android.newModel.CollegeCateModel
import com.jalvonia.www.R

import org.alnotia.core.statusbar.StatusBarUtils

import org.alnotia.core.widgets.TabFragmentViewPager

class IVMainListActivity : BaseActivity() {

    @JvmField var selectCategory: CollegeCateModel? = null

    /**
     * Search popup that onDestroy dismisses if it is still on screen.
     */
    @JvmField var popupWindow: SearchCir3PW? = null

    override fun onBindListener() {
        findViewById<TextView>(ViewIds.allTv).setOnClickListener(
            TabFirstClickListener(
                this
            )
        )
        findViewById<TextView>(ViewIds.tabTv1).setOnClickListener(
            TabSecondClickListener(
                this
            )
        )
        findViewById<TextView>(ViewIds.tabTv2).setOnClickListener(
            TabThirdClickListener(
                this
            )
        )
        findViewById<TextView>(ViewIds.tabTv3).setOnClickListener(
            TabFourthClickListener(
                this
            )
        )
        // Only onPageSelected does work; the scroll callbacks are empty because the highlight
        // changes only once a page settles.
        findViewById<TabFragmentViewPager>(ViewIds.tvp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Maps pager positions 0 to 3 onto allTv, tabTv1, tabTv2 and tabTv3 in that order;
                // any other position leaves the highlight unchanged.
                when (position) {
                    0 -> {//第一页
                        change(findViewById<TextView>(ViewIds.allTv))
                    }
                    1 -> {//第二页
                        change(findViewById<TextView>(ViewIds.tabTv1))
                    }
                    2 -> {//第三页
                        change(findViewById<TextView>(ViewIds.tabTv2))
                    }
                    3 -> {//第四页
                        change(findViewById<TextView>(ViewIds.tabTv3))
                    }
                }

            }
        })

        findViewById<TextView>(ViewIds.tabTv4).setOnClickListener(
            CategoryClickListener(
                this
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared only inside the isShowing branch, so a popup that was already
        // hidden stays referenced.
        popupWindow?.apply {
            if (isShowing()) {
                dismiss()
                popupWindow = null
            }
        }
    }

    override fun onInitLayout() {
        // Seeds the lateinit lastView with the first tab, matching page 0, so the first change()
        // call has a previous label to reset.
        lastView = findViewById<TextView>(ViewIds.allTv)
    }

    override fun start() {
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_iv_main_list
    }

    /**
     * Label that currently carries the highlight; change() reads it, so it must be assigned before
     * any page is selected.
     */
    lateinit var lastView: TextView
    lateinit var mainFragment1: IVMainFragment
    lateinit var mainFragment2: IVMainFragment
    lateinit var mainFragment3: IVMainFragment
    lateinit var mainFragment4: IVMainFragment

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(this, true)
        // The second argument gives each page its index as a string, "0" to "3", in the same order
        // as the tab labels.
        mainFragment1 = IVMainFragment(getId(), "0")
        mainFragment2 = IVMainFragment(getId(), "1")
        mainFragment3 = IVMainFragment(getId(), "2")
        mainFragment4 = IVMainFragment(getId(), "3")
        findViewById<TabFragmentViewPager>(ViewIds.tvp).setupData(
            supportFragmentManager,
            arrayOf(mainFragment1,
            mainFragment2,
            mainFragment3,
            mainFragment4)
        )

    }


    /**
     * Resets the previous label to the grey shape_search_bg style, then gives the new one the
     * accent style, and records it as lastView. For example, moving from page 0 to page 2 greys
     * allTv and highlights tabTv2. Passing the current label still leaves it highlighted, because
     * the accent is applied after the reset.
     */
    fun change(tab: TextView) {
        lastView.also {
            it.setBackgroundResource(R.drawable.shape_search_bg)
            it.setTextColor(Color.parseColor("#9E9E9E"))
        }
        tab.also {
            it.setBackgroundResource(R.drawable.shape_cir3_search_bg)
            it.setTextColor(Color.parseColor("#CE8B40"))
        }
        lastView = tab
    }
}
