/*
 * A goods list that switches between a two-column grid (GoodsVerticalAdapter) and a single-column
 * list (GoodsHorizontalAdapter) on the same bottomRv. start refreshes that list with
 * GoodsSearchLoader(this). sortBy then changes the public orderBy and sort fields and calls
 * refresh() without a loader. Each adapter keeps only the data given to it. Taps on the two
 * adapters go to GoodsItemClickListener and GoodsRecommendItemClickListener, and goDetail opens
 * GoodsDetailsActivity for one item.
 */
package com.jr.android.ui.classfiy

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.seltanor.category.GoodsBackClickListener
import app.seltanor.category.GoodsItemClickListener
import app.seltanor.category.GoodsRecommendItemClickListener
import app.seltanor.category.GoodsSearchLoader
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.GoodsList
import com.jr.android.ui.adapter.GoodsHorizontalAdapter
import com.jr.android.ui.adapter.GoodsVerticalAdapter
import com.jr.android.ui.goods.GoodsDetailsActivity
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.widgets.RecyclerViewX

/**
 * The goods of a sub-category (goods/goods_search with the keyword in "id" on the site in "SITE"),
 * sorted by composite, sales or price, as a grid or a list.
 */
class ClassifyActivity2 : BaseActivity() {

    companion object {
        /** Opens the goods of [searchText] on [site], titled [name]. */
        fun action(context: Context, name: String, site: String, searchText: String) {
            NavigationBuilder(context, ClassifyActivity2::class.java)
                    .addParams("title", name)
                    .addParams("SITE", site)
                    .addParams("id", searchText)
                    .navigation()
        }
    }

    val adapter = GoodsVerticalAdapter()
    val adapterHor = GoodsHorizontalAdapter()

    /** "" (composite), "sale" or "price". */
    var orderBy = ""

    /** "desc" or "asc". */
    var sort = "desc"

    /**
     * True shows the grid adapter and false the list adapter. imgList toggles it.
     */
    private var gridMode = true

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_classify2

    override fun onInit() {
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "")
    }

    override fun onInitLayout() {
        // The composite header starts selected, to match the default orderBy "".
        findViewById<TextView>(R.id.compositeTv).isSelected = true
        showMode()
    }

    override fun onBindListener() {
        findViewById<android.view.View>(R.id.back).setOnClickListener(GoodsBackClickListener(this))
        adapter.onItemClickListener = GoodsItemClickListener(this)
        adapterHor.onItemClickListener = GoodsRecommendItemClickListener(this)
        // All three sort headers pass the tapped view's id to sortBy. compositeLl matches neither
        // named branch and takes the else.
        onClick({ sortBy(it.id) }, R.id.compositeLl, R.id.saleLl, R.id.priceLl)
        onClick({
            gridMode = !gridMode
            showMode()
        }, R.id.imgList)
    }

    override fun start() {
        // Only here does the list get a loader. Later reloads call refresh() with no arguments.
        list().refresh(GoodsSearchLoader(this))
    }

    fun goDetail(item: GoodsList) {
        // A missing site, goods id or video url is passed on as "".
        GoodsDetailsActivity.action(this, item.site ?: "", item.goodsId ?: "", item.videoUrl ?: "")
    }

    private fun list(): RecyclerViewX = findViewById(R.id.bottomRv)

    private fun showMode() {
        val list = list()
        // Each toggle installs a new layout manager and swaps the adapter. No reload is asked for
        // here.
        list.layoutManager = if (gridMode) GridLayoutManager(this, 2) else LinearLayoutManager(this)
        list.adapter = if (gridMode) adapter else adapterHor
        findViewById<ImageView>(R.id.imgList).setImageResource(if (gridMode) R.drawable.ic_item_change_one else R.drawable.ic_item_change_double)
    }

    /** The same sort again turns price between ascending and descending; sales and composite are descending. */
    private fun sortBy(id: Int) {
        when (id) {
            R.id.saleLl -> {
                orderBy = "sale"
                sort = "desc"
            }
            R.id.priceLl -> {
                // Price turns to ascending unless it is already price-ascending. Starting from
                // composite, taps give asc, then desc, then asc. Coming from sales (desc), the
                // first price tap gives asc.
                sort = if (orderBy == "price" && sort == "asc") "desc" else "asc"
                orderBy = "price"
            }
            else -> {
                orderBy = ""
                sort = "desc"
            }
        }
        // The header states are derived from orderBy alone, so they follow whatever the branch
        // above set.
        findViewById<TextView>(R.id.compositeTv).isSelected = orderBy.isEmpty()
        findViewById<TextView>(R.id.saleTv).isSelected = orderBy == "sale"
        findViewById<TextView>(R.id.priceTv).isSelected = orderBy == "price"
        // The price arrow is neutral unless sorting by price, then points up for asc and down for
        // desc.
        findViewById<ImageView>(R.id.priceIv).setImageResource(when {
            orderBy != "price" -> R.drawable.ic_arrow_up_down
            sort == "asc" -> R.drawable.ic_arrow_up_plus
            else -> R.drawable.ic_arrow_down_plus
        })
        // Reloads with the new orderBy and sort. The grid/list mode is unchanged.
        list().refresh()
    }
}
