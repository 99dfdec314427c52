/*
 * Shows one kind of order list in a RecyclerViewXX. The type argument picks both the endpoint in
 * OrderListListener and the label on each row. OrderListListener fills the inner Adapter,
 * replacing rows on refresh and appending them on load-more, and marks the list empty or ended
 * when a page has no rows. Rows that carry a card key show it, and a tap copies it.
 */
package com.jr.android.ui.oilPreferential

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import app.api.endpoints.ApiUrls
import app.main.ViewIds
import com.jalvonia.www.R
import com.jr.android.newModel.OilOrder
import com.jr.android.newModel.OilOrderModel
import com.jr.android.widget.SpaceItemDecoration
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter
import org.alnotia.http.HttpRequest
import org.alnotia.utils.ClipboardHelper
import org.alnotia.utils.DensityUtils

/**
 * Fuel orders (argument type 1, oil_card/order_list) or privilege orders (type 2, cjkm/kmorderlist),
 * page by page; a paid privilege order shows its card key, which a tap copies.
 */
class OilOrderListFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {

    val adapter = Adapter()
    /**
     * Read from the arguments on every access. Missing arguments or a missing key give 1, so the
     * fragment defaults to fuel orders.
     */
    val type: Int
        get() = arguments?.getInt("type", 1) ?: 1

    override fun onResultLayoutResId(): Int = R.layout.fragment_dirt_oil

    override fun onInitLayout() {
        val rvXX = requireView().findViewById<RecyclerViewXX>(ViewIds.rvXX)
        // Adds 10dp of spacing between rows, converted to pixels with DensityUtils.
        rvXX.addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(context, 10f).toInt(), 0))
        rvXX.adapter = adapter
        adapter.onItemClick { _, _, item ->
            if (!item.kami.isNullOrEmpty()) {
                ClipboardHelper.copyTxt(context, item.kami)
                toast("卡密已复制")
            }
        }
    }

    override fun start() {
        // Each start hands the list a new OrderListListener bound to this fragment.
        requireView().findViewById<RecyclerViewXX>(ViewIds.rvXX).refresh(OrderListListener(this))
    }

    /**
     * inner lets the adapter read the fragment's type for the row label.
     */
    inner class Adapter : BaseAdapter<OilOrder>(R.layout.item_oil_order) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: OilOrder, viewType: Int) {
            // A null amount becomes "", which keeps the span range below within the text.
            val money = itemData.pay_money ?: ""
            // Any status other than "0" to "3", including null, leaves the status label blank.
            holder.setText(R.id.directOilTv, if (type == 1) "加油订单" else "特权订单")
                .setText(R.id.statusTv, when (itemData.status) {
                    "0" -> "未支付"
                    "1" -> "已支付"
                    "2" -> "已完成"
                    "3" -> "已退款"
                    else -> ""
                })
                .setText(R.id.nameTv, itemData.name)
                .setText(R.id.infoTv, itemData.info)
                .setText(R.id.priceTv, SpannableStringBuilder("¥").append(money).apply {
                    // The span covers the last money.length characters. For example, "¥35.00"
                    // enlarges "35.00" by 1.5 times and leaves "¥" at normal size.
                    setSpan(RelativeSizeSpan(1.5f), length - money.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                .setText(R.id.orderSnTv, "订单编号：${itemData.order_no ?: ""}")
                .setText(R.id.timeTv, "下单时间：${itemData.created_at ?: ""}")
                .setText(R.id.kamiTv, "卡密：${itemData.kami ?: ""}（点击复制）")
                .setGone(R.id.kamiTv, !itemData.kami.isNullOrEmpty())
        }
    }
}

/** One page of the fragment's orders. */
class OrderListListener(val fragment: OilOrderListFragment) : RecyclerViewX.OnBindListener<OilOrderModel>() {
    /**
     * Type 1 uses oil_order_list; any other value uses kmorderlist.
     */
    override fun url(): String = if (fragment.type == 1) ApiUrls.oil_order_list else ApiUrls.kmorderlist

    override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        // Only the binder is set; no further parameters are added here.
        builder.binder(fragment)
    }

    override fun onRefresh(data: OilOrderModel) {
        val list = data.data
        // A null or empty first page shows the empty state instead of setting rows.
        if (list.isNullOrEmpty()) fragment.requireView().findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.noData()
        else fragment.adapter.setNewData(list)
    }

    override fun onLoadMore(data: OilOrderModel) {
        val rv = fragment.requireView().findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX
        val list = data.data
        // An empty page ends paging. Otherwise the rows are appended and the list is told this
        // page is complete.
        if (list.isNullOrEmpty()) rv.loadMoreEnd() else {
            fragment.adapter.addData(list)
            rv.loadMoreComplete()
        }
    }
}
