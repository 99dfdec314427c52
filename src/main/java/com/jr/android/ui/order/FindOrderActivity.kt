/*
 * Takes an order number typed by the user and looks it up on the server, passing the reply with
 * this activity to OrderResultCallback. The search button's listener is given the activity. The
 * rule link opens a web page on retrieving orders.
 */
package com.jr.android.ui.order

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.order.handler.FindOrderBackClickListener
import app.order.handler.FindOrderSearchClickListener
import app.order.handler.OrderResultCallback
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.ui.WebActivity
import org.alnotia.http.HttpRequest

/** Retrieve a missing order by its number: found → OrderResultSucActivity, else OrderResultErrorActivity. */
class FindOrderActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_find_order

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(FindOrderBackClickListener(this))
        findViewById<TextView>(R.id.searchTv).setOnClickListener(FindOrderSearchClickListener(this))
        findViewById<TextView>(R.id.ruleTv).setOnClickListener {
            WebActivity.startAction(this, "如何找回订单", ApiUrls.findOrder)
        }
    }

    /** Looks the typed order number up. */
    fun requestData() {
        // The input is trimmed, so " 123 " is sent as "123"; an empty field still goes out as an
        // empty order_id.
        HttpRequest.RequestBuilder("order/find_order")
            .binder(this)
            .addParams("order_id", findViewById<EditText>(R.id.inputEt).text.toString().trim())
            .enqueue(OrderResultCallback(this))
    }
}
