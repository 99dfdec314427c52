package com.jr.android.ui.order

import android.view.View
import app.order.handler.OrderMainClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity

/** The orders entry (route "OrderActivity"): a tap opens the order lists (OrderMainActivity). */
class OrderActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.activity_order

    override fun onInit() {
        if (title.isNullOrEmpty()) title = "我的订单"
    }

    override fun onBindListener() {
        findViewById<View>(R.id.orderAllTv).setOnClickListener(OrderMainClickListener(this))
    }
}
