/*
 * Hosts the order screen, where two top tabs, ownTv and otherTv, switch between two
 * OrderMainFragment pages of types "1" and "2" in tabFvp, and a filter icon opens an
 * OrderFilterPopWindow. Clicks go to handler classes that are given this activity, so they work
 * through its public fields and methods. Swiping the pager keeps the tab styling in step because
 * onPageSelected calls updateTabStyle. The values site and dateKey are written as navigation
 * params by start and read back in onInit. The refresh method only broadcasts a "refreshOrder"
 * event for other listeners.
 */
package com.jr.android.ui.order

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import app.order.handler.OrderAllTabClickListener
import app.order.handler.OrderFilterChangeHandler
import app.order.handler.OrderFilterClickListener
import app.order.handler.OrderMainBackClickListener
import app.order.handler.OrderSecondTabClickListener
import app.advert.banner.OrderFilterPopWindow
import com.jr.android.BaseActivity
import com.jr.android.newModel.OrderFilterModel
import com.jalvonia.www.R
import kotlinx.android.synthetic.main.activity_order_main.*
import app.feedback.EventBusManager
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.statusbar.StatusBarUtils
import lib.base.util.WindowInsetsUtils

class OrderMainActivity : BaseActivity() {

    companion object {
        /**
         * Opens this screen with three params, and attr is always sent as an empty string.
         */
        fun start(context: Context, site: String, dateKey: String) {
            NavigationBuilder(context, OrderMainActivity::class.java)
                .addParams("site", site)
                .addParams("attr", "")
                .addParams("dateKey", dateKey)
                .navigation()
        }
    }

    /**
     * Assigned in onInitLayout, and reading it before that throws because it is lateinit.
     */
    lateinit var orderFilterPopWindow: OrderFilterPopWindow
    /**
     * These are the current filter picks, given to the pop window when it is built, so later
     * reassigning these fields does not change the references the window already holds.
     */
    var goodsSelect: OrderFilterModel? = null
    var dateSelect: OrderFilterModel? = null

    var site: String = ""
    var dateKey: String = ""
    var attr: String = ""

    /**
     * 更新tab样式
     */
    fun updateTabStyle(isOwn: Boolean) {
        // Exactly one tab is highlighted at a time: onPageSelected(1) passes false, so otherTv
        // gets the shaped background and white text, while ownTv loses its background and turns
        // black.
        if (isOwn) {
            ownTv.setBackgroundResource(R.drawable.shape_own_head_order)
            ownTv.setTextColor(Color.WHITE)
            otherTv.background = null
            otherTv.setTextColor(Color.BLACK)
        } else {
            ownTv.background = null
            ownTv.setTextColor(Color.BLACK)
            otherTv.setBackgroundResource(R.drawable.shape_own_head_order)
            otherTv.setTextColor(Color.WHITE)
        }
    }

    override val isShowTitle: Boolean get() {
        return false
    }

    override fun onBindListener() {
        backIv.setOnClickListener(OrderMainBackClickListener(this))
        orderFilterIv.setOnClickListener(OrderFilterClickListener(this))

        ownTv.setOnClickListener(OrderAllTabClickListener(this))
        otherTv.setOnClickListener(OrderSecondTabClickListener(this))

        tabFvp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Position 0 is the first OrderMainFragment, so only that page marks ownTv as the
            // active tab.
            override fun onPageSelected(position: Int) {
                updateTabStyle(position == 0)
            }

        })
    }

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, toolbarTitle)
        // Falls back to an empty string when the param is missing.
        this.site = getParams("site", "")
        this.dateKey = getParams("dateKey", "")
    }

    override fun onInitLayout() {
        this.orderFilterPopWindow =
            OrderFilterPopWindow(this, goodsSelect, dateSelect, OrderFilterChangeHandler(this))

        // The order of pages fixes the position check in onPageSelected, with index 0 holding type
        // "1" and index 1 holding type "2".
        tabFvp.setupData(supportFragmentManager, arrayOf(OrderMainFragment("1"),
            OrderMainFragment("2")))

    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_order_main
    }


    override fun start() {
    }

    fun refresh() {
        // Does not touch the fragments directly, so only code that listens for this event name
        // reloads.
        EventBusManager.send("refreshOrder")
    }
}
