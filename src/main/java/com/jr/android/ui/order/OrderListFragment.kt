/*
 * A lazily loaded list fragment of orders for one type and status, both kept in the fragment
 * arguments. start registers a listener for the "refreshOrder" event and takes the host activity
 * as an OrderMainActivity. It then styles the background and item spacing, attaches the copy and
 * item-click handlers, and starts loading through OrderListCallback. Each of these handlers and
 * the callback receives this fragment, and parent is set before any of them is attached.
 * onBindData turns each ItemsBean into a status label and colour plus a summed earnings amount,
 * and it hides the amounts for expired orders.
 */
package com.jr.android.ui.order

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import app.order.handler.OrderCopyItemListener
import app.order.handler.OrderItemClickListener
import app.order.handler.OrderListCallback
import app.order.handler.OrderListRefreshAction
import com.jr.android.model.OrderModel
import com.jr.android.utils.Utils
import com.jalvonia.www.R
import app.feedback.EventBusManager
import org.alnotia.utils.DensityUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.base.fragments.QuickListFragment
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

/**
 * The defaults are type "1" and an empty status. Both are kept in the arguments, which a fragment
 * that the system rebuilds gets back.
 */
class OrderListFragment(type: String = "1", status: String = "") : QuickListFragment<OrderModel.DataBean.ItemsBean>(), LazyFragmentPagerAdapter.Laziable {

    /**
     * Runs in construction, so the arguments bundle holds the values before the fragment is
     * attached.
     */
    init {
        arguments = Bundle().apply { putString("type", type); putString("status", status) }
    }

    /**
     * Read from the arguments on every access; if the bundle or the key is missing, it falls back
     * to "1", and status falls back to "".
     */
    val type: String
        get() = arguments?.getString("type") ?: "1"
    val status: String
        get() = arguments?.getString("status") ?: ""
    /**
     * Reading this before start runs throws UninitializedPropertyAccessException.
     */
    lateinit var parent: OrderMainActivity

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: OrderModel.DataBean.ItemsBean, viewType: Int) {
        // Any code outside the seven listed, such as 0 or 7, is shown as the error label.
        val stateText: String = when (itemData.order_status) {
            1 -> "待支付"
            11 -> "已取消"
            2 -> "已付款"
            3 -> "已退款"
            4 -> "已完成"
            5 -> "已失效"
            6 -> "已结算"
            else -> "状态异常"
        }
        // Only codes 2 and 5 get their own colours; 11 and every other code share the same green.
        val statusColor: Int = when (itemData.order_status) {
            2 -> Color.parseColor("#096DD9")
            11 -> Color.parseColor("#389E0D")
            5 -> Color.parseColor("#999999")
            else -> Color.parseColor("#389E0D")
        }
        holder
                .setImgUrlRoundRect(R.id.coverIv, itemData.goods_pic, DensityUtils.dip2px(context!!, 5.0f))
                .setText(R.id.statusTv, stateText)
                .setTextColor(R.id.statusTv, statusColor)
                .setText(R.id.dateTv, "付款日 " + itemData.order_create_time)
                .setText(R.id.titleTv, itemData.goods_name)
                .setText(R.id.timeTv, "预计时间：${itemData.order_earning_time}")
                .setText(R.id.putAmountTv, String.format("付款¥%s", itemData.pay_money))
                .setText(R.id.orderCodeTv, String.format("订单号 %s", itemData.order_id))
                .setText(R.id.fromTv, Utils.setupLogoToTextView(context!!, itemData.ShopType, itemData.ShopType))
                .setText(R.id.resultAmountTv, SpannedString(SpannableStringBuilder().apply {
                    append("¥")
                    // The displayed figure is money plus money_plus, formatted by numberSplit.
                    append(DensityUtils.numberSplit(itemData.money.toDouble() + itemData.money_plus.toDouble()))
                    // The span start subtracts the length of the same formatted sum, computed
                    // again, so it begins right after "¥".
                    setSpan(RelativeSizeSpan(1.0f), length - DensityUtils.numberSplit(itemData.money.toDouble() + itemData.money_plus.toDouble()).length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }))
        // The free hint shows only when is_free is exactly "1".
        holder.setVisibility(
                if (itemData.is_free == "1") View.VISIBLE else View.GONE, R.id.freeTvHint)
        // For status 5 the amount views turn INVISIBLE, so they keep their space while tipTv
        // replaces them. The else branch restores them, because rows are recycled.
        if (itemData.order_status == 5) {
            holder
                    .setVisibility(View.INVISIBLE, R.id.putAmountTv, R.id.amountTipTv, R.id.resultAmountTv)
                    .setVisibility(View.VISIBLE, R.id.tipTv)
        } else {
            holder
                    .setVisibility(View.VISIBLE, R.id.putAmountTv, R.id.amountTipTv, R.id.resultAmountTv)
                    .setVisibility(View.GONE, R.id.tipTv)
        }
        // Taps on the copy view go to the handler that start registers through onClick.
        holder.addOnClickListener(R.id.orderCodeCopyTv)
    }

    override fun onResultItemResId(): Int {
        return R.layout.item_order
    }

    override fun start() {
        // The listener is registered with this fragment as its owner and is keyed by the
        // "refreshOrder" event name.
        EventBusManager.addListener(this, OrderListRefreshAction(this),
                "refreshOrder")
        // Throws ClassCastException if the fragment sits in any other activity.
        parent = activity as OrderMainActivity
        appContent.setBackgroundColor(Color.parseColor("#F9F9F9"))
        // Adds a 10 dp gap, converted to pixels, drawn in the same colour as the background.
        rvXX.addItemDecoration(QuickListActivity.DividerItemDecoration(ColorDrawable(Color.parseColor("#F9F9F9")), 0f, DensityUtils.dip2px(context!!, 10.0f).toInt()))
        onClick(OrderCopyItemListener(this))
        onItemClick(OrderItemClickListener(this))
        // Loading starts only after the handlers above are attached.
        refresh(OrderListCallback(this))
    }
}
