/*
 * Lists the card-key products of a brand. When an "id" category is passed, start() fetches that
 * category's brands and shows them as tabs; selecting a tab calls requestProducts() for that
 * brand, or opens the recharge screen instead. requestProducts() clears the current selection and
 * sends two requests, one for the products and one for the usage text. Each callback records
 * goodsTypeId when it is created and ignores replies for a brand that is no longer current. The
 * first product is preselected, and the total is recomputed whenever the product or the count (1
 * to 99) changes.
 */
package com.jr.android.ui.privilege

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.endpoints.ApiUrls
import app.privilege.dialogs.PrivilegeDetailOwner
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.ProductData
import com.jr.android.newModel.TequanBrand
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.callback.DetailCallback
import org.alnotia.http.HttpRequest
import org.alnotia.utils.DensityUtils
import java.math.BigDecimal

/**
 * The privileges (card keys) of one brand: the brands of the category as tabs (cjkm/goods_type), the
 * chosen brand's products (cjkm/kami_product) and how to use them (cjkm/km_usedinfo); a product and a
 * count are chosen and bought through PrivilegeDetailOwner. A brand sold as a direct recharge opens the
 * recharge screen instead.
 */
class PrivilegeListActivity : BaseActivity() {

    /** The chosen product, null until one is tapped. */
    var itemData: ProductData? = null
    /**
     * Starts from the "goods_type_id" parameter and is replaced when a brand tab is selected. Both
     * requests send it, and the callbacks compare their recorded copy against it.
     */
    var goodsTypeId = ""
    /**
     * The callbacks fill this adapter directly, and select() walks its data.
     */
    val adapter = ProductAdapter()

    override fun onResultLayoutResId(): Int = R.layout.activity_privilege_list

    override fun onInit() {
        goodsTypeId = getParams("goods_type_id", "")
    }

    override fun onInitLayout() {
        findViewById<RecyclerView>(R.id.productRv).adapter = adapter
    }

    override fun onBindListener() {
        // A tapped product becomes the only selected one, and the total is updated.
        adapter.onItemClick { _, _, item -> select(item) }
        // The count steps by one; changeCount() ignores any step that would leave the range 1 to
        // 99.
        onClick({ changeCount(-1) }, R.id.minusTv)
        onClick({ changeCount(1) }, R.id.plusTv)
        // The buy button's listener is given this activity, so it can reach itemData and the count
        // field.
        findViewById<TextView>(R.id.buyTv).setOnClickListener(PrivilegeDetailOwner(this))
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs built by showBrands() carry their TequanBrand as the tag; a tab with any
                // other tag is ignored.
                val brand = tab.tag as? TequanBrand ?: return
                // A brand with product_type "2" opens the recharge screen instead. goodsTypeId is
                // not changed, so the previous brand's list stays on screen.
                if (brand.product_type == "2") {
                    PrivilegeRechargeActivity.action(this@PrivilegeListActivity, brand.goods_type_name, brand.goods_type_id)
                    return
                }
                // A null brand id becomes an empty string, and that empty string is sent as the
                // request parameter.
                goodsTypeId = brand.goods_type_id ?: ""
                requestProducts()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun start() {
        val cateId = getParams("id", "")
        // With no category there are no brands, so the tab row is hidden. Products then load
        // straight from the "goods_type_id" parameter.
        if (cateId.isEmpty()) {
            findViewById<TabLayout>(R.id.tabLayout).visibility = android.view.View.GONE
            requestProducts()
            return
        }
        // The brand tabs arrive in BrandTabsCallback, which calls showBrands(), or
        // requestProducts() if the request fails.
        HttpRequest.RequestBuilder(ApiUrls.goods_type)
            .binder(this)
            .addParams("cate_id", cateId)
            .enqueue(BrandTabsCallback(this))
    }

    /** Tabs for the category's brands; the asked brand (or the first) is selected, which loads it. */
    fun showBrands(brands: List<TequanBrand>) {
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // The list is cleared first, so the single select() after the loop is what fires
        // onTabSelected and loads products.
        tabLayout.removeAllTabs()
        var selected: TabLayout.Tab? = null
        brands.forEach {
            val tab = tabLayout.newTab().setText(it.goods_type_name).setTag(it)
            // Tabs are added unselected so that building the list triggers no load. This leaves
            // exactly one load, from the select() call below.
            tabLayout.addTab(tab, false)
            // The tab whose id matches the passed goods_type_id is chosen. If several brands
            // match, the last one wins.
            if (it.goods_type_id == goodsTypeId) selected = tab
        }
        (selected ?: tabLayout.getTabAt(0))?.select() ?: requestProducts()
    }

    fun requestProducts() {
        // The previous brand's selection, rows and total are cleared first, so the total reads
        // 0.00 until the new products arrive.
        itemData = null
        adapter.setNewData(null)
        updateTotal()
        // The two requests are independent; each callback records goodsTypeId at this moment.
        HttpRequest.RequestBuilder(ApiUrls.kami_product)
            .binder(this)
            .addParams("goods_type_id", goodsTypeId)
            .enqueue(ProductsCallback(this))
        HttpRequest.RequestBuilder(ApiUrls.km_usedinfo)
            .binder(this)
            .addParams("goods_type_id", goodsTypeId)
            .enqueue(UsedInfoCallback(this))
    }

    fun select(item: ProductData) {
        // Selection is checked by identity, so only this exact object is marked, even if another
        // item holds equal values.
        adapter.data.forEach { it.hasSelect = it === item }
        adapter.notifyDataSetChanged()
        itemData = item
        updateTotal()
    }

    private fun changeCount(delta: Int) {
        val countTv = findViewById<TextView>(R.id.countTv)
        // Text that is not a number counts as 1. For example, "3" with delta -1 gives 2, while "1"
        // with delta -1 gives 0 and is rejected.
        val count = (countTv.text.toString().toIntOrNull() ?: 1) + delta
        // Values outside 1 to 99 leave the field and the total unchanged.
        if (count < 1 || count > 99) return
        countTv.text = count.toString()
        updateTotal()
    }

    /** Price of the chosen product times the count. */
    fun updateTotal() {
        // Reads the count from the text field, the same value changeCount() writes, with 1 as the
        // fallback.
        val count = findViewById<TextView>(R.id.countTv).text.toString().toIntOrNull() ?: 1
        // No product selected, or a price that is not a number, gives a price of zero.
        val price = itemData?.end_price?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // Example: end_price "9.9" with count 3 gives 29.7, which is scaled to two decimals
        // (HALF_UP) and shown as 29.70.
        findViewById<TextView>(R.id.totalTv).text = "合计：¥" + price.multiply(BigDecimal(count)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
    }

    inner class ProductAdapter : BaseAdapter<ProductData>(R.layout.item_privilege_product) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: ProductData, viewType: Int) {
            // A null official price becomes "" so that the span arithmetic below still works.
            val official = itemData.official_price ?: ""
            holder.setText(R.id.nameTv, itemData.name)
                .setText(R.id.priceTv, "¥" + (itemData.end_price ?: ""))
                .setText(R.id.officePriceTv, SpannableStringBuilder("官方价").append(official).apply {
                    // The strikethrough covers only the appended price, not the label. For
                    // example, with official "30" it spans the last two characters.
                    setSpan(StrikethroughSpan(), length - official.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                .setImageResource(R.id.bgIv, if (itemData.hasSelect) R.drawable.bg_price_select else R.drawable.bg_price_normal)
            // The selected state also drives the name view's selected look, alongside the
            // background image chosen above.
            holder.getView<TextView>(R.id.nameTv).isSelected = itemData.hasSelect
        }

        /**
         * Each item is given a 5 dp margin, converted to pixels.
         */
        override fun onResultMargin(position: Int): Float = DensityUtils.dip2px(mContext, 5f)
    }

    companion object {
        @JvmStatic
        fun action(context: Context, name: String?, id: String?, goodsTypeId: String?) {
            // Missing values default to the title "特权" and empty ids. An empty "id" makes start()
            // skip the brand tabs.
            NavigationBuilder(context, PrivilegeListActivity::class.java)
                .addParams("title", name ?: "特权")
                .addParams("id", id ?: "")
                .addParams("goods_type_id", goodsTypeId ?: "")
                .navigation()
        }
    }
}

/** The brands of the list's category. */
class BrandTabsCallback(val activity: PrivilegeListActivity) : DetailCallback<List<TequanBrand>>() {
    /**
     * Only builds the tabs; the products load when showBrands() selects a tab.
     */
    override fun suc(value: List<TequanBrand>) = activity.showBrands(value)

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
        activity.toast(msg)
        // After a failure, products still load for the goodsTypeId already held.
        activity.requestProducts()
    }
}

/** The products of the chosen brand; the first is preselected. */
class ProductsCallback(val activity: PrivilegeListActivity) : DetailCallback<List<ProductData>>() {
    /**
     * Recorded when the request is built, in requestProducts().
     */
    private val goodsTypeId = activity.goodsTypeId

    override fun suc(value: List<ProductData>) {
        // A late reply for a brand no longer selected is dropped. For example, if the user
        // switches from A to B, A's reply arriving after B was chosen is ignored.
        if (goodsTypeId != activity.goodsTypeId) return
        activity.adapter.setNewData(value.toMutableList())
        // Preselecting the first product also updates the total. An empty reply leaves nothing
        // selected and a total of 0.00.
        value.firstOrNull()?.let { activity.select(it) }
    }

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
        // On failure the list stays empty, as requestProducts() left it.
        activity.toast(msg)
    }
}

/** How the brand's card keys are used. */
class UsedInfoCallback(val activity: PrivilegeListActivity) : DetailCallback<String>() {
    /**
     * Same check as in ProductsCallback. There is no failure override, so a failed request leaves
     * the previous text in place.
     */
    private val goodsTypeId = activity.goodsTypeId

    override fun suc(value: String) {
        if (goodsTypeId != activity.goodsTypeId) return
        activity.findViewById<TextView>(R.id.explainTv).text = value
    }
}
