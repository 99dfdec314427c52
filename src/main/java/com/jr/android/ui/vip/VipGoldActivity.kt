/*
 * Shows the member's gold summary from one request and a paged record list below it. start() sends
 * the summary request to GoldInfoCallback and starts the list through refresh with VipGoldLoader.
 * GoldRefreshListener handles pull-to-refresh, and GoldClickHandler handles the five buttons.
 * action() opens the screen.
 */
package com.jr.android.ui.vip

import android.content.Context
import app.api.endpoints.ApiUrls
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.VipGoldDetail
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.http.HttpRequest
import org.alnotia.utils.DensityUtils
import ui.vip.GoldClickHandler
import ui.vip.GoldInfoCallback
import ui.vip.GoldRefreshListener
import ui.vip.VipGoldLoader

/**
 * The member's gold coins: available, frozen and soon-expiring amounts (member/get_member_center) and
 * the gold record page by page (member/gold_coin_new_log); withdraw, rules and frozen details.
 */
class VipGoldActivity : BaseActivity() {

    /**
     * Public, so code outside this class can reach the record rows.
     */
    val adapter = Adapter()

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_vip_gold

    override fun onInitLayout() {
        findViewById<RecyclerViewX>(R.id.recyclerView).adapter = adapter
    }

    override fun onBindListener() {
        onClick(GoldClickHandler(this), R.id.backIv, R.id.withdrawTv, R.id.ruleTv, R.id.frozenTv, R.id.frozenHintTv)
        findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(GoldRefreshListener(this))
    }

    override fun start() {
        HttpRequest.RequestBuilder(ApiUrls.vip_center).binder(this).enqueue(GoldInfoCallback(this))
        findViewById<RecyclerViewX>(R.id.recyclerView).refresh(VipGoldLoader(this))
        // Set off after both loads start, so the first load does not show through the swipe
        // indicator.
        findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
    }

    inner class Adapter : BaseAdapter<VipGoldDetail>(R.layout.item_vip_gold_record) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: VipGoldDetail, viewType: Int) {
            // A missing amount counts as 0 and shows as +0.
            val num = itemData.num ?: "0"
            holder.setText(R.id.titleTv, itemData.remarks)
                .setText(R.id.timeTv, itemData.created_at)
                .setText(R.id.priceTv, if (num.startsWith("-")) num else "+$num")
        }

        /**
         * A 1dp gap per row, converted to pixels for the device density.
         */
        override fun onResultMargin(position: Int): Float = DensityUtils.dip2px(mContext, 1f)
    }

    companion object {
        @JvmStatic
        fun action(context: Context) {
            NavigationBuilder(context, VipGoldActivity::class.java).navigation()
        }
    }
}
