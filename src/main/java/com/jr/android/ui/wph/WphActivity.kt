/*
 * Runs a channel screen through a presenter that answers on the WphView methods. start() asks for
 * the adverts and the categories, and the category answer rebuilds the tabs. categoryId holds the
 * selected tab's tag for the goods request. The goods loader is registered once in onInitLayout,
 * and each goods answer replaces the adapter's rows. A goods tap opens its details with site and
 * id.
 */
package com.jr.android.ui.wph

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.wph.presenter.BackClickListener
import app.wph.presenter.GoodsListLoadCallback
import app.wph.presenter.TabSelectListener
import app.wph.presenter.WphPresenter
import app.wph.presenter.WphPresenterImpl
import app.wph.presenter.WphView
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.model.JDPModel
import com.jr.android.newModel.GoodsList
import com.jr.android.newModel.GoodsListModel
import com.jr.android.newModel.HomeCategoryModel
import com.jr.android.ui.adapter.GoodsVerticalAdapter
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.widget.AdvertViewGroup
import lib.base.data.params.GoodsParams
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.http.JsonUtils

/**
 * Vipshop channel: the channel's adverts (home/jp), a tab per goods category (goods/category); the
 * selected category's goods (goods/goods_list, paged by scrolling); a goods opens its details.
 */
class WphActivity : BaseActivity(), WphView {

    /**
     * Stored only by setPresenter; start() sends nothing while it is null.
     */
    @JvmField
    var presenter: WphPresenter? = null

    /**
     * Exposed as a field so code outside this class can reach the goods rows.
     */
    @JvmField
    val goodsAdapter = GoodsVerticalAdapter()

    /**
     * Public like categoryId. Nothing in this class changes it after the initial 1.
     */
    @JvmField
    var page = 1

    /** The category the goods list asks for (the selected tab's tag). */
    @JvmField
    var categoryId = ""

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.a04_activity_site_channel

    override fun setPresenter(presenter: WphPresenter) {
        this.presenter = presenter
    }

    override fun onInit() {
        WphPresenterImpl(this, this)
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "").ifEmpty { "唯品会" }
        // The shared channel layout has a search box, which this screen hides.
        findViewById<View>(R.id.searchTv).visibility = View.GONE
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewX>(R.id.bottomRv).apply {
            layoutManager = LinearLayoutManager(this@WphActivity)
            adapter = goodsAdapter
            // the category list's request, made when a tab calls refresh()
            refresh(GoodsListLoadCallback(this@WphActivity), false)
        }
    }

    override fun onBindListener() {
        findViewById<View>(R.id.backIv).setOnClickListener(BackClickListener(this))
        goodsAdapter.onItemClick(::openGoods)
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(TabSelectListener(this))
    }

    override fun start() {
        presenter?.requestVph()
        presenter?.requestVphCategory()
    }

    private fun openGoods(view: View, position: Int, itemData: GoodsList) {
        val params = GoodsParams()
        // Only site and goods id are passed. The details screen receives them as one JSON string
        // under "data".
        params.site = itemData.site
        params.goodsId = itemData.goodsId
        startActivity(GoodsDetailsActivity::class.java).addParams("data", JsonUtils.parseToJson(params)).navigation()
    }

    override fun getVphSuc(model: JDPModel) {
        val ad = model.data?.ad
        // Null or empty adverts leave the advert area as the layout has it.
        if (ad.isNullOrEmpty()) return
        findViewById<View>(R.id.advView).visibility = View.VISIBLE
        findViewById<AdvertViewGroup>(R.id.advertGroup).init(ad.toMutableList())
    }

    /** One tab per category; adding the first selects it, which loads its goods. */
    override fun getVphCategorySuc(model: HomeCategoryModel) {
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        // Old tabs are cleared first, so a repeated answer does not double them.
        tabs.removeAllTabs()
        // Each tab's tag is its category id. An empty list leaves no tabs, so no goods request is
        // made.
        for (category in model.data.orEmpty()) tabs.addTab(tabs.newTab().setText(category.name).setTag(category.id))
    }

    override fun getVphGoodsListSuc(model: GoodsListModel) {
        // Every answer replaces the rows, and a missing list empties them. page is not advanced
        // here.
        goodsAdapter.setNewData(model.data.orEmpty().toMutableList())
    }

    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    override fun hideDialog() {
        loadingDialog.dismiss()
    }
}
