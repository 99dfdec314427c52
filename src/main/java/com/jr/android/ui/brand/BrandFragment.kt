/*
 * Drives the brand area through a presenter. BrandPresenter is created in onInit with this view,
 * and start uses presenter to ask for the category tabs and the coupon url. Selecting a tab,
 * pulling to refresh or refreshing the list loads page 1. Loading more requests the page stored by
 * the previous reply. getBrandListSuc replaces or appends the list and works out the next page,
 * and onBrandListEnd stops both refresh indicators.
 */
package com.jr.android.ui.brand

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.brand.BasePresenter
import app.brand.BrandPresenter
import app.brand.BrandView
import app.main.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.model.NavigationModel
import com.jr.android.newModel.BrandListModel
import com.jr.android.ui.WebActivity
import com.jr.android.ui.brandDetails.BrandDetailsActivity
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX

/**
 * Home brand area: the brand categories of home/super_navigation as tabs, the brands of the selected
 * category (goods/brand_list, paged), and the coupon page entry (/self_center/taojuan365). A brand
 * opens its detail page.
 */
class BrandFragment : BaseFragment(), BrandView {

    /**
     * lateinit and never assigned in this class; it must be set before start runs, or access
     * throws.
     */
    override lateinit var presenter: BasePresenter

    /**
     * The selected tab's category id, sent with every list request; it stays empty when there are
     * no tabs.
     */
    private var categoryId = ""
    /**
     * Before a request it holds the page being asked for; after a reply it holds the next page to
     * ask for.
     */
    private var page = 1
    /**
     * Empty until getCouponUrlSuc stores a url; the coupon click opens whatever is stored.
     */
    private var couponUrl = ""

    val adapter = BrandListAdapter()

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.a04_fragment_brand

    override fun onInit() {
        BrandPresenter(this, this)
    }

    override fun onInitLayout() {
        val rv = requireView().findViewById<RecyclerViewX>(ViewIds.recyclerView)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
    }

    override fun onBindListener() {
        // A null brand id is passed as an empty string.
        adapter.onItemClick { _, _, item -> BrandDetailsActivity.action(requireActivity(), item.id ?: "") }
        requireView().findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reads the category id string that getBrandTypesSuc stored as the tab's tag.
                categoryId = tab.tag?.toString() ?: ""
                load(1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        requireView().findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener { load(1) }
        requireView().findViewById<RecyclerViewX>(ViewIds.recyclerView).setOnRefreshListener(object : RecyclerViewX.OnRefreshListener {
            override fun onRefresh() = load(1)

            // Load more asks for the page stored after the last reply.
            override fun onLoadMore() = load(page)
        })
        onClick({ WebActivity.startAction(context, "领券", couponUrl) }, R.id.couponTv)
    }

    override fun start() {
        presenter.requestBrandTypes()
        presenter.requestCouponUrl()
    }

    private fun load(page: Int) {
        this.page = page
        // page is set before the request, so the reply handler can tell a first page from a later
        // one.
        presenter.requestBrandList(categoryId, page)
    }

    override fun getBrandTypesSuc(model: NavigationModel) {
        val tabLayout = view?.findViewById<TabLayout>(ViewIds.tabLayout) ?: return
        // Old tabs are cleared, so a repeated reply does not add duplicate tabs.
        tabLayout.removeAllTabs()
        val types = model.data?.brand_type.orEmpty()
        tabLayout.visibility = if (types.isEmpty()) View.GONE else View.VISIBLE
        // adding the first tab selects it, which loads its first page
        types.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.name).setTag(it.category_id.toString())) }
        // With no categories no tab is ever selected, so the first page is loaded directly with an
        // empty category.
        if (types.isEmpty()) load(1)
    }

    override fun getBrandListSuc(model: BrandListModel) {
        val rv = view?.findViewById<RecyclerViewX>(ViewIds.recyclerView) ?: return
        val list = model.data?.datas.orEmpty()
        // A first page resets the end and loading flags, then either replaces the list or shows
        // the empty state.
        if (page == 1) {
            rv.isMoreEnd = false
            rv.isLoading = false
            if (list.isEmpty()) rv.noData() else adapter.setNewData(list.toMutableList())
        } else {
            // A later page with no items marks the end of the list; otherwise its items are
            // appended.
            if (list.isEmpty()) rv.loadMoreEnd() else adapter.addData(list)
        }
        // The next page is the server's next_page when that is ahead of the current page, else the
        // current page plus one; e.g. page 2 with next_page 5 gives 5, and next_page 0 or missing
        // gives 3.
        page = if ((model.data?.next_page ?: 0) > page) model.data!!.next_page else page + 1
    }

    override fun onBrandListEnd() {
        // Does nothing when there is no view, i.e. before the view is created or after it is
        // destroyed.
        view ?: return
        requireView().findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false
        requireView().findViewById<RecyclerViewX>(ViewIds.recyclerView).refreshComplete()
    }

    override fun getCouponUrlSuc(url: String) {
        couponUrl = url
        // The coupon entry is made visible once a url has been stored.
        view?.findViewById<TextView>(R.id.couponTv)?.visibility = View.VISIBLE
    }

    /** A brand: logo, name and introduction. */
    class BrandListAdapter : BaseAdapter<BrandListModel.DataBeanX.DataBean>(R.layout.a04_item_brand_row) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: BrandListModel.DataBeanX.DataBean, viewType: Int) {
            holder.setImgUrl(R.id.coverIv, itemData.brand_logo)
                    .setText(R.id.titleTv, itemData.fq_brand_name ?: "")
                    .setText(R.id.descTv, itemData.introduce ?: "")
        }
    }
}
