/*
 * Sells direct recharges for one brand. start() requests the recharge products, and
 * RechargeProductsCallback stores the categories and shows the first one. showCategory() rebuilds
 * the rows as every category followed by the chosen category's prices, and a tap on a row either
 * switches category or selects a price. selectPriceData is the price PhoneRechargeOwner pays for.
 */
package com.jr.android.ui.privilege

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.endpoints.ApiUrls
import app.privilege.dialogs.PhoneRechargeOwner
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.CateListModel
import com.jr.android.newModel.CateProductData
import com.jr.android.newModel.ProductData
import com.jr.android.ui.adapter.ProductCateListAdapter
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.callback.DetailCallback
import org.alnotia.http.HttpRequest

/**
 * Direct recharge of a brand (phone bill, memberships): the recharge products (phone/get_phone_product)
 * in categories, one category's prices at a time; an account and a price are chosen and paid through
 * PhoneRechargeOwner (phone/phone_order).
 */
class PrivilegeRechargeActivity : BaseActivity() {

    /** The chosen price, null until one is tapped. */
    var selectPriceData: ProductData? = null
    /**
     * Set by RechargeProductsCallback; showCategory() rebuilds every category row from this list.
     */
    var categories: List<CateProductData> = emptyList()
    val adapter = ProductCateListAdapter()

    override fun onResultLayoutResId(): Int = R.layout.activity_privilege_recharge

    override fun onInitLayout() {
        findViewById<RecyclerView>(R.id.productRv).apply {
            // Category rows and price rows share one three-column grid.
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@PrivilegeRechargeActivity.adapter
        }
    }

    override fun onBindListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val row = adapter.getItem(position) ?: return@setOnItemClickListener
            // Tapping a category rebuilds the rows with that category's prices.
            row.cateProductData?.let { showCategory(it) }
            row.productData?.let { selectPrice(it) }
        }
        findViewById<TextView>(R.id.payTv).setOnClickListener(PhoneRechargeOwner(this))
    }

    override fun start() {
        HttpRequest.RequestBuilder(ApiUrls.phone_product)
            .binder(this)
            .addParams("goods_type_id", getParams("goods_type_id", ""))
            .enqueue(RechargeProductsCallback(this))
    }

    /** Rows: every category, then the prices of [selected]. */
    fun showCategory(selected: CateProductData) {
        val rows = ArrayList<CateListModel>()
        categories.forEach {
            // The selected category is marked by identity.
            it.hasSelect = it === selected
            rows.add(CateListModel().apply { itemType = 1; cateProductData = it })
        }
        selected.list.orEmpty().forEach {
            // The chosen price stays highlighted when the user returns to its category.
            // selectPriceData is not cleared on a category switch, so the total keeps showing it.
            it.hasSelect = it === selectPriceData
            rows.add(CateListModel().apply { itemType = 2; productData = it })
        }
        // The rows are replaced whenever the category changes.
        adapter.setNewData(rows)
    }

    fun selectPrice(item: ProductData) {
        selectPriceData = item
        // Only price rows are touched, and category highlights stay as they were. Matching is by
        // identity.
        adapter.data.forEach { row -> row.productData?.let { it.hasSelect = it === item } }
        adapter.notifyDataSetChanged()
        // The price is shown as received, and an empty string is shown when it is null.
        findViewById<TextView>(R.id.totalTv).text = "实付：¥" + (item.end_price ?: "")
    }

    companion object {
        @JvmStatic
        fun action(context: Context, name: String?, goodsTypeId: String?) {
            // A missing name defaults to the title "充值", and a missing id becomes an empty
            // parameter.
            NavigationBuilder(context, PrivilegeRechargeActivity::class.java)
                .addParams("title", name ?: "充值")
                .addParams("goods_type_id", goodsTypeId ?: "")
                .navigation()
        }
    }
}

/** The recharge categories with their prices; the first category is shown. */
class RechargeProductsCallback(val activity: PrivilegeRechargeActivity) : DetailCallback<List<CateProductData>>() {
    override fun suc(value: List<CateProductData>) {
        // The categories are stored before showCategory() runs, because showCategory() reads them.
        activity.categories = value
        // An empty reply builds no rows, and the text below switches to the no-products message.
        value.firstOrNull()?.let { activity.showCategory(it) }
        activity.findViewById<TextView>(R.id.explainTv).text =
            if (value.isEmpty()) "暂无可充值的商品" else "充值到账时间以运营商为准，请核对充值账号"
    }

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
        // A failure only shows a toast; the grid stays empty.
        activity.toast(msg)
    }
}
