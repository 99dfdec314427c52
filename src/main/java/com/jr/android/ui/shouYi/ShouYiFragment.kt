package com.jr.android.ui.shouYi

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.income.tab.ShouYiDataCallback
import com.jalvonia.www.R
import com.jr.android.newModel.IncomeDetail
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.RecyclerViewX

/**
 * One income tab: type 0 is the subsidy summary, 1-4 today, yesterday, this month and last month.
 * The figures and the per-platform lines come from /self_center/get_info (ShouYiDataCallback).
 */
class ShouYiFragment @JvmOverloads constructor(var type: Int = 1) : BaseFragment() {

    val adapter = Adapter()

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.fragment_shouyi

    override fun onInitLayout() {
        val list = requireView().findViewById<RecyclerViewX>(R.id.recyclerView)
        list.layoutManager = GridLayoutManager(context, 4)
        list.loadMoreEnable(false)
        list.adapter = adapter
    }

    override fun start() {
        requireView().findViewById<RecyclerViewX>(R.id.recyclerView).refresh(ShouYiDataCallback(this))
    }

    /** Lines of one period; type 1 (subsidy) has no order count. */
    class Adapter : BaseAdapter<IncomeDetail>(R.layout.item_income) {

        var type = 0

        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: IncomeDetail, viewType: Int) {
            holder.setText(R.id.nameTv, itemData.name)
                .setText(R.id.moneyTv, itemData.money)
                .setText(R.id.countTv, itemData.count)
                .setVisibility(if (type == 1) View.GONE else View.VISIBLE, R.id.countTv)
        }
    }
}
