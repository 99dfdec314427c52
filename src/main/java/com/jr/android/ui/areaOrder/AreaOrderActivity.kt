/*
 * Hosts the region order tabs and their filter. onInitLayout builds the filter popup from the
 * current goods and date selections, then four AreaOrderListFragment pages whose status comes from
 * the tab index. The filter fields are kept on this activity, and each fragment reaches them
 * through its parent property. refresh broadcasts a single event that every tab registers for.
 */
package com.jr.android.ui.areaOrder

import android.content.Context
import android.widget.ImageView
import app.advert.banner.OrderFilterPopWindow
import app.areaorder.AreaOrderBackListener
import app.areaorder.OrderFilterClickListener
import app.areaorder.OrderFilterSelectAction
import app.areaorder.OrderStatusBundler
import app.feedback.EventBusManager
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.OrderFilterModel
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.core.widgets.TabFragmentViewPager

/**
 * The orders of the partner's region (areacolor/area_order) in four status tabs, with the site and
 * date filter of the order screens.
 */
class AreaOrderActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            NavigationBuilder(context, AreaOrderActivity::class.java).navigation()
        }
    }

    /**
     * Created in onInitLayout and null before that.
     */
    var orderFilterPopWindow: OrderFilterPopWindow? = null
    /**
     * The last chosen goods and date filters, null until something is chosen; they are passed to
     * the popup when it is built.
     */
    var goodsSelect: OrderFilterModel? = null
    var dateSelect: OrderFilterModel? = null
    /**
     * The site and date key of the current filter, empty when none is set.
     */
    var site: String = ""
    var dateKey: String = ""

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_area_order

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)
    }

    override fun onInitLayout() {
        // The popup is built with the selections at layout time, and OrderFilterSelectAction
        // receives this activity to apply a choice.
        orderFilterPopWindow = OrderFilterPopWindow(this, goodsSelect, dateSelect, OrderFilterSelectAction(this))
        val pager = findViewById<TabFragmentViewPager>(R.id.tabFvp)
        // the tab index gives each page its status (OrderStatusBundler)
        pager.setupData(supportFragmentManager, AreaOrderListFragment::class.java, 4, OrderStatusBundler.INSTANCE)
        // Four titles for the four pages, starting on tab index 0.
        pager.setupTabLayout(findViewById<TabLayout>(R.id.tabLayoutX), 0, "全部", "待结算", "已结算", "已失效")
    }

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(AreaOrderBackListener(this))
        findViewById<ImageView>(R.id.orderFilterIv).setOnClickListener(OrderFilterClickListener(this))
    }

    /** Every tab loads again with the current filter. */
    fun refresh() {
        // One event name reaches every fragment that registered for it in start, so all the tabs
        // reload together.
        EventBusManager.send("refreshOrder")
    }
}
