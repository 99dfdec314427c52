/*
 * Lists one tab's region orders. start registers for the refreshOrder event, styles the background
 * and dividers, wires the copy and item clicks, and loads through AreaOrderListLoader. onBindData
 * turns each order into a row with status label, payment date, title, amounts, order number and
 * shop. The status and parent properties expose the tab's argument and the host activity.
 */
package com.jr.android.ui.areaOrder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import app.areaorder.AreaOrderItemClick
import app.areaorder.AreaOrderListLoader
import app.areaorder.OrderCopyHandler
import app.areaorder.OrderRefreshReceiver
import app.feedback.EventBusManager
import com.jalvonia.www.R
import com.jr.android.newModel.AreaOrderData
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.base.fragments.QuickListFragment
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.text.StringUtils

/** One status tab of AreaOrderActivity; its "status" argument is a comma list of order states ("" all). */
class AreaOrderListFragment : QuickListFragment<AreaOrderData>(), LazyFragmentPagerAdapter.Laziable {

    /**
     * Read from the arguments on each access; a missing argument or missing arguments give an
     * empty string.
     */
    val status: String
        get() = arguments?.getString("status") ?: ""

    /**
     * Cast on each access, so it throws if the fragment is detached or hosted by another activity.
     */
    val parent: AreaOrderActivity
        get() = activity as AreaOrderActivity

    override val isUsingBaseLayout: Boolean = false

    override fun onResultItemResId(): Int = R.layout.item_area_order

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: AreaOrderData, viewType: Int) {
        // Maps the status code to its label; any code not listed here, null included, gets the
        // fallback label.
        val state = when (itemData.order_status) {
            "1" -> "待支付"
            "2" -> "已付款"
            "3" -> "已退款"
            "4" -> "已完成"
            "5" -> "已失效"
            "6" -> "已结算"
            "11" -> "已取消"
            else -> "状态异常"
        }
        // Money that is null or cannot be parsed counts as 0.0 before numberSplit formats it.
        val money = DensityUtils.numberSplit(itemData.money?.toDoubleOrNull() ?: 0.0)
        holder.setImgUrlRoundRect(R.id.coverIv, itemData.goods_pic ?: "", DensityUtils.dip2px(requireContext(), 5f))
            .setText(R.id.statusTv, state)
            .setText(R.id.dateTv, "付款日 " + itemData.order_create_time)
            .setText(R.id.titleTv, itemData.goods_name)
            .setText(R.id.putAmountTv, String.format("付款¥%s", itemData.pay_money))
            .setText(R.id.orderCodeTv, String.format("订单号 %s", itemData.order_id))
            .setText(R.id.fromTv, if (StringUtils.isEmpty(itemData.shopType)) "淘宝" else itemData.shopType)
            .setText(R.id.resultAmountTv, SpannedString(SpannableStringBuilder("¥$money").apply {
                // Enlarges everything after the first character, so the currency sign stays at
                // normal size and the amount is 1.5 times larger; e.g. in "¥12.50" only "12.50"
                // grows.
                setSpan(RelativeSizeSpan(1.5f), 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }))
        // Status "5" hides the three amount views but keeps their space (INVISIBLE) and shows the
        // tip. Every other status shows the amounts and removes the tip entirely (GONE).
        val invalid = itemData.order_status == "5"
        holder.setVisibility(if (invalid) View.INVISIBLE else View.VISIBLE, R.id.putAmountTv, R.id.amountTipTv, R.id.resultAmountTv)
            .setVisibility(if (invalid) View.VISIBLE else View.GONE, R.id.tipTv)
            .addOnClickListener(R.id.orderCodeCopyTv)
    }

    override fun start() {
        // Registers OrderRefreshReceiver before the first load, so AreaOrderActivity.refresh
        // reaches this tab.
        EventBusManager.addListener(this, OrderRefreshReceiver(this), "refreshOrder")
        appContent.setBackgroundColor(Color.parseColor("#F9F9F9"))
        // Gaps of 10 dp in the background colour separate the rows.
        rvXX.addItemDecoration(QuickListActivity.DividerItemDecoration(ColorDrawable(Color.parseColor("#F9F9F9")), 0f,
            DensityUtils.dip2px(requireContext(), 10f).toInt()))
        // Child clicks, such as the copy view registered in onBindData, go to OrderCopyHandler.
        onClick(OrderCopyHandler(this))
        onItemClick(AreaOrderItemClick(this))
        refresh(AreaOrderListLoader(this))
    }
}
