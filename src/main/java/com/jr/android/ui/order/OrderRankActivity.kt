/*
 * Shows users ranked by order count. The start method asks recyclerView to load data through
 * OrderRankCallback, and the nested Adapter draws each row. The top three rows show a medal image
 * and later rows show a plain number, so each row toggles the visibility of two views rather than
 * reusing one.
 */
package com.jr.android.ui.order

import android.view.View
import app.order.handler.EmptyOnItemClickListener
import app.order.handler.OrderRankBackClickListener
import app.order.handler.OrderRankCallback
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.BaseActivity
import com.jr.android.newModel.OrderRank
import com.jalvonia.www.R
import kotlinx.android.synthetic.main.activity_order_rank.*
import org.alnotia.core.base.BaseAdapter

class OrderRankActivity : BaseActivity() {

    /**
     * Lazy, so it is created on first use in onInitLayout.
     */
    val adapter: Adapter by lazy { Adapter() }

    override val isUsingBaseLayout: Boolean get() {
        return false
    }

    override fun onBindListener() {
        backIv.setOnClickListener(OrderRankBackClickListener(this))
    }

    override fun onInit() {
        // Passes statusView to ImmersionBar as the view for the status bar area.
        ImmersionBar.with(this)
            .statusBarView(statusView)
            .init()
    }

    override fun onInitLayout() {
        // Row taps go to a shared listener object instead of being left unset.
        adapter.onItemClickListener = EmptyOnItemClickListener.INSTANCE
        recyclerView.adapter = adapter
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_order_rank
    }


    override fun start() {
        recyclerView.refresh(OrderRankCallback(this))
    }

    class Adapter : BaseAdapter<OrderRank>(R.layout.item_order_rank) {
        override fun onBindData(
            holder: BaseAdapter.BaseViewHolder,
            position: Int,
            itemData: OrderRank,
            viewType: Int
        ) {
            // Positions 0 to 2 pick a medal drawable, and any other position passes 0, while the
            // next call hides rankIv for that row anyway.
            holder.setBackgroundRes(
                R.id.rankIv, when (position) {
                    0 -> R.drawable.ic_rank_one
                    1 -> R.drawable.ic_rank_two
                    2 -> R.drawable.ic_rank_three
                    else -> {
                        0
                    }
                }
            )
                .setVisibility(if (position <= 2) View.VISIBLE else View.INVISIBLE, R.id.rankIv)
                .setVisibility(if (position > 2) View.VISIBLE else View.INVISIBLE, R.id.rankTv)
                .setText(R.id.rankTv, (position + 1).toString())
                .setImgUrl(R.id.avatarIv, itemData.avatar.toString())
                .setText(R.id.nickNameTv, itemData.nickname.toString())
                .setText(R.id.orderNumTv, itemData.order_count.toString())

        }
    }
}
