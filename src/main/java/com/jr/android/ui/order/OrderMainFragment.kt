/*
 * Shows one order type as four sub-tabs, and each tab is an OrderListFragment for that same type
 * with a different status filter. The type is stored in the fragment arguments, where the getter
 * reads it back. The refresh method forwards the call to whichever sub-page is showing.
 */
package com.jr.android.ui.order

import android.annotation.SuppressLint
import android.os.Bundle
import app.order.handler.OrderQuestionClickListener
import com.jalvonia.www.R
import kotlinx.android.synthetic.main.fragment_order_main.*
import org.alnotia.core.base.BaseFragment

@SuppressLint("ValidFragment")
class OrderMainFragment constructor(type: String = "1") : BaseFragment() {

    init {
        // Set in the constructor, and the getter falls back to "1" when arguments are absent.
        arguments = Bundle().apply { putString("type", type) }
    }

    /** Kept in the arguments, which a fragment that the system rebuilds gets back. */
    val type: String
        get() = arguments?.getString("type") ?: "1"

    companion object {
        const val searchAll = "0"
        const val valid = "2,4"
        const val invalid = "3,5,11"
    }


    override fun onBindListener() {
        hintContainer.setOnClickListener(OrderQuestionClickListener(this))
    }


    override fun onInit() {

    }

    override fun onInitLayout() {

        tabLayoutX.setupWithViewPager(tabFvp)
        tabFvp.setupData(childFragmentManager,
            arrayOf(
                OrderListFragment(type, searchAll),
                OrderListFragment(type, valid),
                OrderListFragment(type, "6"),
                OrderListFragment(type, invalid)
            )
        )
        // The four titles match the four pages above by position, so "全部" labels the searchAll
        // list.
        tabFvp.setupTabLayout(tabLayoutX, 0, "全部", "待结算", "已结算", "已失效")

    }

    override fun onResultLayoutResId(): Int {
        return R.layout.fragment_order_main
    }


    override fun start() {
    }

    /**
     * The cast holds because every page set up in onInitLayout is an OrderListFragment.
     */
    fun refresh() {
        ((tabFvp.getItem(tabFvp.currentItem)) as OrderListFragment).refresh()
    }
}
