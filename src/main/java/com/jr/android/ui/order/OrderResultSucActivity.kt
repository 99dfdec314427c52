/*
 * Reads the found order from the "data" extra whenever it is needed and fills the picture, title,
 * order number, time and amounts from it. On confirm it sends that order's id to the retrieve
 * endpoint, whose reply goes to OrderResultRetrieveCallback. Without an order the views keep their
 * layout contents.
 */
package com.jr.android.ui.order

import android.widget.ImageView
import android.widget.TextView
import app.order.handler.OrderResultRetrieveCallback
import app.order.handler.OrderResultSucBackClickListener
import app.order.handler.OrderResultSucRefreshClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.model.OrderModel
import org.alnotia.core.image.ImageLoader2
import org.alnotia.http.HttpRequest

/** The order that was found ("data"); confirming claims it for the user. */
class OrderResultSucActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_order_result_suc

    /** The order passed in, or null. */
    fun getModel(): OrderModel.DataBean.ItemsBean? = getSerializable("data") as OrderModel.DataBean.ItemsBean?

    override fun onInitLayout() {
        // getModel is not cached; requestData calls it again and reads the same extra.
        val model = getModel() ?: return
        ImageLoader2.loadImage(this, model.goods_pic, findViewById<ImageView>(R.id.coverIv))
        findViewById<TextView>(R.id.titleTv).text = model.goods_name
        findViewById<TextView>(R.id.orderCodeTv).text = "订单号 ${model.order_id}"
        findViewById<TextView>(R.id.dateTv).text = "下单时间 ${model.order_create_time}"
        // For example, pay_money 19.9 and money 1.2 show as "付款¥19.9" and "预估收益¥1.2".
        findViewById<TextView>(R.id.putAmountTv).text = "付款¥${model.pay_money}"
        findViewById<TextView>(R.id.resultAmountTv).text = "预估收益¥${model.money}"
    }

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(OrderResultSucBackClickListener(this))
        // The confirm tap goes to OrderResultSucRefreshClickListener, which is given this
        // activity.
        findViewById<TextView>(R.id.confirmTv).setOnClickListener(OrderResultSucRefreshClickListener(this))
    }

    /** Claims the order for the signed-in user. */
    fun requestData() {
        // order_id comes from the same extra whose fields the header shows.
        HttpRequest.RequestBuilder("order/retrieve_order")
            .binder(this)
            .addParams("order_id", getModel()?.order_id)
            .enqueue(OrderResultRetrieveCallback(this))
    }
}
