/*
 * Shows the not-found layout and gives its back and exit taps to two separate listeners, each
 * holding this activity.
 */
package com.jr.android.ui.order

import android.widget.ImageView
import android.widget.TextView
import app.order.handler.OrderResultErrorBackClickListener
import app.order.handler.OrderResultErrorExitClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity

/** No order could be retrieved under that number. */
class OrderResultErrorActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_order_result_error

    /**
     * The views are fetched with exact types, so the layout must declare backIv as an ImageView
     * and exitTv as a TextView.
     */
    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(OrderResultErrorBackClickListener(this))
        findViewById<TextView>(R.id.exitTv).setOnClickListener(OrderResultErrorExitClickListener(this))
    }
}
