/*
 * Lists one user's orders for a single order_status filter, which comes from the hosting tab and
 * is kept in the fragment arguments. onBindData turns each BTModel.DataBean into a card, and
 * order_status alone chooses the status label and which date and amount views show. start then
 * adds row spacing, registers the item click handler and triggers the load through
 * BtHistoryLoadCallback.
 */
package com.jr.android.ui.user

import android.os.Bundle
import android.view.View
import app.ui.user.BtHistoryLoadCallback
import app.ui.user.BtOrderItemClickHandler
import com.jr.android.model.BTModel
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.text.StringUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.fragments.QuickListFragment

/**
 * type is the comma-separated order_status filter given by the hosting tab, such as "3,5,11". It is
 * kept in the arguments, which a fragment that the system rebuilds gets back.
 */
class BTHistoryListFragment(type: String = "") : QuickListFragment<BTModel.DataBean>() {

    init {
        arguments = Bundle().apply { putString("type", type) }
    }

    val type: String
        get() = arguments?.getString("type") ?: ""

    override fun onResultItemResId(): Int {
        return R.layout.item_bt_history
    }

    override fun onBindData(
        holder: BaseAdapter.BaseViewHolder,
        position: Int,
        itemData: BTModel.DataBean,
        viewType: Int
    ) {
        holder.setImgUrlRoundRect(
            R.id.coverIv,
            itemData.goods_pic,
            DensityUtils.dip2px(context!!, 5f)
        )
            .setText(
                R.id.statusTv,
                when (itemData.order_status) {
                    1 -> "待支付"
                    2 -> "已付款"
                    3 -> "已退款"
                    4 -> "已完成"
                    5 -> "已失效"
                    6 -> "已结算"
                    11 -> "已取消"
                    else -> "状态异常"
                }
            )
            .setText(R.id.dateTv, "付款日 " +itemData.order_paid_time)
            .setText(R.id.titleTv, itemData.goods_name)
            .setText(R.id.putAmountTv, String.format("付款¥%s", itemData.pay_money))
            .setText(R.id.orderCodeTv, String.format("订单号 %s 复制", itemData.order_id))
            .setText(R.id.resultAmountTv, itemData.area_money)
            .setText(R.id.recommendTv, "拉新人："+itemData.parent_name)
            .setText(R.id.realUserTv, "付款人："+itemData.buyer_name)
            .setVisibility(
                if (itemData.order_status == 5 || itemData.order_status == 1 || itemData.order_status == 3 || itemData.order_status == 11)
                    View.GONE else {
                    // the settlement date is only filled in when it is shown
                    holder.setText(R.id.dateTvJs, "结算日 " + if (StringUtils.isEmpty(itemData.order_earning_time))"请尽快确认收货，结算收益" else itemData.order_earning_time)
                    View.VISIBLE
                }, R.id.dateTvJs
            )
            .setVisibility(
                if (itemData.order_status == 5) View.GONE else View.VISIBLE,
                R.id.putAmountTv, R.id.amountTipTv, R.id.resultAmountTv
            )
            .setVisibility(
                if (itemData.order_status == 5) View.VISIBLE else View.GONE,
                R.id.tipTv
            )
            .addOnClickListener(R.id.callTv, R.id.wechatTv)
    }

    fun getSearchKey(): String {
        return ""
    }

    override fun start() {
        // Adds 10dp of spacing per row, converted to pixels for the screen density. context!!
        // throws if the fragment is not attached.
        rvXX.addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(context!!, 10f).toInt(), 0))

        onClick(BtOrderItemClickHandler(this))

        refresh(BtHistoryLoadCallback(this))
    }
}
