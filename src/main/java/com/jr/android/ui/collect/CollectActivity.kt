/*
 * Runs a two-tab screen, with a collect list at pager index 0 and a footer list at index 1, inside
 * a TabFragmentViewPager. onInit hands both fragments to the pager. start picks the first tab from
 * the hasCollect launch param, and the page-change listener restyles the tab labels and underlines
 * whenever the page changes. Clicking a tab label only sets currentItem, leaving the visual update
 * to that listener. The edit label is handled by CollectTabClickListener, and setEditStatus lets
 * that flow switch the label text.
 */
package com.jr.android.ui.collect

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import app.collect.CollectTabClickListener
import com.jr.android.BaseActivity
import com.jalvonia.www.R

import lib.base.router.navigation.NavigationBuilder
import lib.base.util.WindowInsetsUtils

import org.alnotia.core.widgets.TabFragmentViewPager

class CollectActivity : BaseActivity() {

    /**
     * These are created once per activity and passed to the pager in onInit. Their array order
     * fixes index 0 as collect and 1 as footer, which the tab clicks and hasCollect rely on.
     */
    var collectFragment = CollectListFragment()
    var footerFragment = FooterListFragment()

    override val isUsingBaseLayout: Boolean
        get() = false

    companion object {
        /**
         * Because hasCollect defaults to true, callers that omit it open on the collect tab.
         */
        fun action(context: Context, hasCollect:Boolean = true) {
            NavigationBuilder(context, CollectActivity::class.java)
                    .addParams("hasCollect", hasCollect)
                    .navigation()
        }
    }

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener { finish() }
        // ViewPager calls onPageSelected only when the page actually changes, so tapping the tab
        // already shown changes nothing.
        findViewById<TextView>(R.id.tab1Tv).setOnClickListener {
            findViewById<TabFragmentViewPager>(R.id.tabFvp).currentItem = 0
        }
        findViewById<TextView>(R.id.tab2Tv).setOnClickListener {
            findViewById<TabFragmentViewPager>(R.id.tabFvp).currentItem = 1
        }

        findViewById<TabFragmentViewPager>(R.id.tabFvp).addOnPageChangeListener(object:ViewPager.OnPageChangeListener{


            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Any position other than 0 is treated as the second tab.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    tabChange(true, findViewById(R.id.tab1Tv))
                    tabChange(false, findViewById(R.id.tab2Tv))

                    findViewById<View>(R.id.tab1Line).visibility = View.VISIBLE
                    findViewById<View>(R.id.tab2Line).visibility = View.GONE
                } else {
                    tabChange(true, findViewById(R.id.tab2Tv))
                    tabChange(false, findViewById(R.id.tab1Tv))

                    findViewById<View>(R.id.tab1Line).visibility = View.GONE
                    findViewById<View>(R.id.tab2Line).visibility = View.VISIBLE
                }
            }
        })

        findViewById<TextView>(R.id.editTv).setOnClickListener {
            CollectTabClickListener(this).onClick(it)
        }
    }

    override fun start() {

        // Styling is applied here directly because setting currentItem to the page already shown,
        // such as 0 on a fresh pager, would not trigger onPageSelected.
        if(getParams("hasCollect", true)) {
            //默认显示收藏
            tabChange(true, findViewById(R.id.tab1Tv))
            tabChange(false, findViewById(R.id.tab2Tv))

            findViewById<View>(R.id.tab1Line).visibility = View.VISIBLE
            findViewById<View>(R.id.tab2Line).visibility = View.GONE

            findViewById<TabFragmentViewPager>(R.id.tabFvp).currentItem = 0
        }else{
            tabChange(true, findViewById(R.id.tab2Tv))
            tabChange(false, findViewById(R.id.tab1Tv))

            findViewById<View>(R.id.tab1Line).visibility = View.GONE
            findViewById<View>(R.id.tab2Line).visibility = View.VISIBLE

            findViewById<TabFragmentViewPager>(R.id.tabFvp).currentItem = 1
        }
    }

    override fun onInit() {
        findViewById<TabFragmentViewPager>(R.id.tabFvp).setupData(supportFragmentManager, arrayOf(collectFragment, footerFragment))
    }

    override fun onInitLayout() {
        val titleContainer: ConstraintLayout = findViewById(R.id.titleContainer)
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, titleContainer)
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_collect
    }


    /**
     * With isCheck true the label reads 完成 (done), and with false it reads 管理 (manage).
     */
    fun setEditStatus(isCheck:Boolean) {
       findViewById<TextView>(R.id.editTv).text = if(isCheck) "完成" else "管理"
    }

    /**
     * The selected tab is bold at 17sp and the other normal at 15sp, since the float textSize
     * setter is in sp. Callers always pass one true and one false so exactly one tab looks
     * selected.
     */
    fun tabChange(isCheck: Boolean, tab: TextView) {
        if (isCheck) {
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tab.textSize = 17f
        } else {
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            tab.textSize = 15f
        }
    }

}
