package com.jr.android.ui.pdd

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.pdd.listeners.PddBackClickListener
import app.pdd.listeners.PddGoodsItemClickHandler
import app.pdd.listeners.PddGoodsRecyclerCallback
import app.pdd.listeners.PddPresenter
import app.pdd.listeners.PddPresenterImpl
import app.pdd.listeners.PddSearchClickListener
import app.pdd.listeners.PddTabSelectedListener
import app.pdd.listeners.PddView
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.model.JDPModel
import com.jr.android.newModel.GoodsListModel
import com.jr.android.newModel.HomeCategoryModel
import com.jr.android.ui.adapter.GoodsVerticalAdapter
import com.jr.android.widget.AdvertViewGroup
import org.alnotia.core.widgets.RecyclerViewX

/**
 * Pinduoduo channel: search bar, the channel's adverts (home/jp), a tab per goods category (goods/category)
 * after a "精选" tab (tag "-1", the recommended list); a category tab shows that category's goods
 * (goods/goods_list, paged by scrolling); a goods opens its details after the PDD filing check.
 */
class PddActivity : BaseActivity(), PddView {

    @JvmField
    var presenter: PddPresenter? = null

    @JvmField
    val goodsAdapter = GoodsVerticalAdapter()

    /** The page of the category list; the list itself pages through RecyclerViewX. */
    @JvmField
    var page = 1

    /** The category the goods list asks for (the selected tab's tag). */
    @JvmField
    var categoryId = "-1"

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.a04_activity_site_channel

    override fun setPresenter(presenter: PddPresenter) {
        this.presenter = presenter
    }

    override fun onInit() {
        PddPresenterImpl(this, this)
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "").ifEmpty { "拼多多" }
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewX>(R.id.bottomRv).apply {
            layoutManager = LinearLayoutManager(this@PddActivity)
            adapter = goodsAdapter
            // the category list's request, made when a category tab calls refresh()
            refresh(PddGoodsRecyclerCallback(this@PddActivity), false)
        }
    }

    override fun onBindListener() {
        findViewById<View>(R.id.backIv).setOnClickListener(PddBackClickListener(this))
        findViewById<View>(R.id.searchTv).setOnClickListener(PddSearchClickListener(this))
        goodsAdapter.onItemClick(PddGoodsItemClickHandler(this))
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        tabs.addOnTabSelectedListener(RecommendTabListener())
        tabs.addOnTabSelectedListener(PddTabSelectedListener(this))
    }

    override fun start() {
        presenter?.requestPdd()
        presenter?.requestPddCategory()
    }

    override fun getPddSuc(model: JDPModel) {
        val ad = model.data?.ad
        if (ad.isNullOrEmpty()) return
        findViewById<View>(R.id.advView).visibility = View.VISIBLE
        findViewById<AdvertViewGroup>(R.id.advertGroup).init(ad.toMutableList())
    }

    override fun getPddCategorySuc(model: HomeCategoryModel) {
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        tabs.removeAllTabs()
        tabs.addTab(tabs.newTab().setText("精选").setTag("-1"))
        for (category in model.data.orEmpty()) tabs.addTab(tabs.newTab().setText(category.name).setTag(category.id), false)
    }

    /** The recommended list (精选 tab); category pages come through PddGoodsRecyclerCallback. */
    override fun getPddGoodsListSuc(model: GoodsListModel) {
        goodsAdapter.setNewData(model.data.orEmpty().toMutableList())
        findViewById<RecyclerViewX>(R.id.bottomRv).loadMoreEnd()
    }

    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    override fun hideDialog() {
        loadingDialog.dismiss()
    }

    /** The 精选 tab (tag "-1", which PddTabSelectedListener leaves alone) shows the recommended list. */
    private inner class RecommendTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.tag != "-1") return
            categoryId = "-1"
            presenter?.requestPddRecommendList()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
}
