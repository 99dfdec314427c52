/*
 * Runs the operation-center screen. start() issues two requests bound to this activity, one for
 * the center's data and one for college info, asks for an "operation" banner and starts the order
 * list's refresh through AreaOrderLoader. Every response, click, pull-to-refresh and row action is
 * handled by a separate class that receives this activity, so those classes share state through
 * its public adapter and info members. The swipe-refresh layout is tied to the AppBarLayout with
 * setupAppBarLayout before its refresh listener is set.
 */
package com.jr.android.ui.user.operationCenter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import app.main.ViewIds
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.http.HttpRequest
import org.alnotia.utils.DensityUtils

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.BaseActivity
import com.jr.android.newModel.CollegeInfoData
import com.jr.android.ui.adapter.OrderAdapter
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R

import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX

import ui.user.operationcenter.AreaFansClickListener
import ui.user.operationcenter.AreaOrderClickListener
import ui.user.operationcenter.AreaOrderItemClickListener
import ui.user.operationcenter.AreaOrderLoader
import ui.user.operationcenter.CollegeInfoCallback
import ui.user.operationcenter.InfoListClickListener
import ui.user.operationcenter.OperationCenterBackListener
import ui.user.operationcenter.OperationCenterBannerCallback
import ui.user.operationcenter.OperationCenterDataCallback
import ui.user.operationcenter.OperationCenterRefreshListener
import ui.user.operationcenter.OrderAdapterFactory
import ui.user.operationcenter.OrderIdCopyListener

class OperationCenterActivity : BaseActivity() {

    companion object {
        fun action(context: Context) {
            // Only needs a Context, and no extras are passed, so the screen depends on nothing
            // from the caller.
            NavigationBuilder(context, OperationCenterActivity::class.java).navigation()
        }
    }

    /**
     * Built on first access by the factory's initializer function. Both onBindListener and
     * onInitLayout touch it, and whichever runs first creates it.
     */
    val adapter: OrderAdapter by lazy(OrderAdapterFactory.INSTANCE)

    /**
     * A plain public field, so other classes can read and write it directly. Nothing in this file
     * assigns it, so it stays null until another class does.
     */
    @JvmField var info: CollegeInfoData? = null

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onBindListener() {
        findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh)
            .setupAppBarLayout(findViewById<AppBarLayout>(ViewIds.indexAppBarLayout))
        findViewById<CardView>(ViewIds.infoContainer).setOnClickListener(InfoListClickListener(this))
        findViewById<TextView>(ViewIds.todayCountHintTv).setOnClickListener(AreaOrderClickListener(this))
        findViewById<TextView>(ViewIds.validOrderHintTv).setOnClickListener(AreaFansClickListener(this))
        // Clicks on child views inside a row and clicks on the row itself go to different
        // listeners.
        adapter.setOnItemChildClickListener(OrderIdCopyListener(this))
        adapter.setOnItemClickListener(AreaOrderItemClickListener(this))
        findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).setOnRefreshListener(OperationCenterRefreshListener(this))
    }

    override fun onInit() {
        ImmersionBar.with(this)
            .titleBar(findViewById<ConstraintLayout>(ViewIds.titleContainer))
            .init()
    }

    override fun onInitLayout() {
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(OperationCenterBackListener(this))
        // The 10 dp spacing is converted to pixels for the current screen before it is handed to
        // the divider.
        findViewById<RecyclerViewX>(ViewIds.orderRv)
            .addItemDecoration(
                QuickListActivity.DividerItemDecoration(
                    ColorDrawable(Color.parseColor("#F9F9F9")),
                    0f,
                    DensityUtils.dip2px(this, 10f).toInt()
                )
            )
        findViewById<RecyclerViewX>(ViewIds.orderRv).adapter = adapter
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_operation_center
    }

    public override fun start() {
        // binder(this) ties the request to this activity, and its result goes to the callback
        // rather than back to this method.
        HttpRequest.RequestBuilder("areacolor/get_operation_center").binder(this).enqueue(OperationCenterDataCallback(this))
        HttpRequestUtils.requestBannerAd("operation", OperationCenterBannerCallback(this))
        HttpRequest.RequestBuilder("areacolor/area_mess").binder(this).enqueue(CollegeInfoCallback(this))
        // The list refresh starts here, and the spinner is cleared in the same call, without
        // waiting for any request started above.
        findViewById<RecyclerViewX>(ViewIds.orderRv).refresh(AreaOrderLoader(this))
        findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
    }

}
