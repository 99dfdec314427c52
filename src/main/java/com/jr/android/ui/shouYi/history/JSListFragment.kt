/*
 * Lists monthly settlement records in a QuickListFragment. start adds a divider and refreshes
 * through ShouYiMonthHistoryCallback, which is given this fragment, and onBindData renders each
 * month.
 */
package com.jr.android.ui.shouYi.history

import android.graphics.Color
import app.shouyi.history.ShouYiMonthHistoryCallback
import com.jalvonia.www.R
import com.jr.android.model.ShouYiHistoryModel
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.fragments.QuickListFragment

/** Income history: the months settled into the balance (/my_income/month_income). */
class JSListFragment : QuickListFragment<ShouYiHistoryModel.DataBean>() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultItemResId(): Int = R.layout.item_shouyi_month

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: ShouYiHistoryModel.DataBean, viewType: Int) {
        // A null order_count shows as 0 orders, and a null created_at leaves the settlement date
        // empty.
        holder.setText(R.id.titleTv, "${itemData.month} 月结算")
            .setText(R.id.timeTv, "${itemData.order_count ?: "0"}笔订单  结算于 ${itemData.created_at ?: ""}")
            .setText(R.id.moneyTv, "+${itemData.money}")
    }

    override fun start() {
        setupDividerLine(Color.parseColor("#ECECEC"))
        refresh(ShouYiMonthHistoryCallback(this))
    }
}
