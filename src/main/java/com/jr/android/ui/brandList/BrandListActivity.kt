/*
 * Shows the brand categories as tabs and the brands of the selected category, using a presenter
 * that setPresenter stores once BrandListPresenterImpl is created in onInit. start requests the
 * categories. Adding the tabs lets BrandListTabListener load the brands, and with no tabs the
 * brands are requested with an empty category. Every reply replaces the whole list, since load
 * more is off.
 */
package com.jr.android.ui.brandList

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.brand.list.BrandListItemClickListener
import app.brand.list.BrandListPresenter
import app.brand.list.BrandListPresenterImpl
import app.brand.list.BrandListTabListener
import app.brand.list.BrandListView
import app.main.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.BrandListModel
import com.jr.android.newModel.BrandTypeModel
import com.jr.android.ui.brand.BrandFragment
import org.alnotia.core.widgets.RecyclerViewX

/**
 * Brand list: the brand categories (goods/brand_type) as tabs, and the brands of the selected one
 * (goods/brand_list); a brand opens BrandDetailsActivity.
 */
class BrandListActivity : BaseActivity(), BrandListView {

    /**
     * lateinit; set through setPresenter and used from start onwards. getPresenter exposes it to
     * code that holds this activity.
     */
    private lateinit var brandPresenter: BrandListPresenter

    /**
     * Reuses the brand row adapter of BrandFragment.
     */
    val adapter = BrandFragment.BrandListAdapter()

    override fun onResultLayoutResId(): Int = R.layout.a04_activity_brand_list

    override fun setPresenter(presenter: BrandListPresenter) {
        brandPresenter = presenter
    }

    fun getPresenter(): BrandListPresenter = brandPresenter

    override fun onInit() {
        // The default title is set only when no title exists yet.
        if (title.isNullOrEmpty()) setTitle("品牌推荐")
        BrandListPresenterImpl(this, this)
    }

    override fun onInitLayout() {
        val rv = findViewById<RecyclerViewX>(ViewIds.recyclerView)
        rv.layoutManager = LinearLayoutManager(this)
        rv.loadMoreEnable(false)
        rv.adapter = adapter
    }

    override fun onBindListener() {
        // Each click builds a new BrandListItemClickListener and forwards the view, position and
        // item to it.
        adapter.onItemClick { view, position, item -> BrandListItemClickListener(this).invoke(view, position, item) }
        findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(BrandListTabListener(this))
    }

    override fun start() {
        brandPresenter.requestBrandTypes()
    }

    override fun getBrandTypesSuc(model: BrandTypeModel) {
        val tabLayout = findViewById<TabLayout>(ViewIds.tabLayout)
        // Tabs are cleared first, so a repeated reply does not add duplicates.
        tabLayout.removeAllTabs()
        // adding the first tab selects it, and BrandListTabListener loads its brands
        model.data.orEmpty().forEach { tabLayout.addTab(tabLayout.newTab().setText(it.name).setTag(it.id)) }
        // No categories means no selection event, so the brands are requested directly with an
        // empty category.
        if (tabLayout.tabCount == 0) brandPresenter.requestBrandList("")
    }

    /**
     * Each reply replaces the list and then scrolls back to the top; the safe cast skips the
     * scroll if the layout manager is not linear.
     */
    override fun getBrandListSuc(model: BrandListModel) {
        val list = model.data?.datas.orEmpty()
        if (list.isEmpty()) {
            // Old brands are cleared before the empty state is shown, so a category with no brands
            // does not keep showing the previous category's brands.
            adapter.setNewData(null)
            findViewById<RecyclerViewX>(ViewIds.recyclerView).noData()
        } else {
            adapter.setNewData(list.toMutableList())
        }
        (findViewById<RecyclerViewX>(ViewIds.recyclerView).layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }

    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    override fun hideDialog() {
        loadingDialog.dismiss()
    }
}
