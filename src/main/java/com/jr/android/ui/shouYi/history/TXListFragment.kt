/*
 * Lists withdrawal records in a QuickListFragment. start adds a divider and refreshes through
 * ShouYiTxHistoryCallback, and onBindData maps each record's status to a label and a colour.
 */
package com.jr.android.ui.shouYi.history

import android.graphics.Color
import app.shouyi.history.ShouYiTxHistoryCallback
import com.jalvonia.www.R
import com.jr.android.model.ShouYiHistoryTXModel
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.fragments.QuickListFragment

/** Withdrawal history (my_income/income_logo): amount, account, state. */
class TXListFragment : QuickListFragment<ShouYiHistoryTXModel.DataBean.ListBean>() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultItemResId(): Int = R.layout.item_shouyi_withdraw

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: ShouYiHistoryTXModel.DataBean.ListBean, viewType: Int) {
        // Status 1 is green 已到账 and 2 is grey 已退回; any other value, including unknown codes, is
        // blue 处理中.
        val (state, color) = when (itemData.status) {
            1 -> "已到账" to Color.parseColor("#389E0D")
            2 -> "已退回" to Color.parseColor("#999999")
            else -> "处理中" to Color.parseColor("#096DD9")
        }
        // Only a returned record (status 2) with a non-empty remark shows the remark on the
        // account line. Status 2 with an empty remark, and every other status, shows the account
        // instead.
        val detail = if (itemData.status == 2 && !itemData.remark.isNullOrEmpty()) itemData.remark else itemData.account
        // A missing type_name falls back to 提现, and the amount is shown as negative by prefixing a
        // minus sign.
        holder.setText(R.id.titleTv, itemData.type_name ?: "提现")
            .setText(R.id.timeTv, itemData.created_at)
            .setText(R.id.accountTv, detail)
            .setText(R.id.moneyTv, "-${itemData.money}")
            .setText(R.id.statusTv, state)
            .setTextColor(R.id.statusTv, color)
    }

    override fun start() {
        setupDividerLine(Color.parseColor("#ECECEC"))
        refresh(ShouYiTxHistoryCallback(this))
    }
}
