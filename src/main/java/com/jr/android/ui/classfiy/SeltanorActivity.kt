/*
 * Two RecyclerViewXX lists, the merchants of a category and the search results, share one
 * presenter and each keep their own page counter. start registers each list's first-page loader
 * and asks for the categories. getCategorySuc checks the first category, stores its id and
 * refreshes the content list. loadContent and loadSearch record their page and set awaitingSearch
 * before each request. Each answer is then routed to one list, and show() applies it using
 * PAGE_SIZE to decide whether more pages follow.
 */
package com.jr.android.ui.classfiy

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.ViewIds
import app.seltanor.category.CategoryPresenter
import app.seltanor.category.SearchTextWatcher
import app.seltanor.category.SeltanorBackClickListener
import app.seltanor.category.SeltanorCategoryClickHandler
import app.seltanor.category.SeltanorContract
import app.seltanor.category.SeltanorItemClickHandler
import app.seltanor.category.SeltanorSiteClickHandler
import app.seltanor.category.SeltanorView
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.SeltanorCategory
import com.jr.android.newModel.SeltanorCategoryModel
import com.jr.android.newModel.SeltanorDataItem
import com.jr.android.newModel.SeltanorDataModel
import com.jr.android.ui.adapter.SeltanorCategoryAdapter
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

/**
 * Duomai merchants: the categories (seltanor/seltanor_goods_cate) on the left, the merchants of the
 * chosen one (seltanor/seltanor_goods_type) on the right; typing in the search field shows the
 * matching merchants (seltanor/duomaisearch) over them. A merchant opens its site in the web page.
 */
class SeltanorActivity : BaseActivity(), SeltanorView {

    /**
     * Lateinit and assigned only in setPresenter, which start relies on before calling
     * requestCategory.
     */
    private lateinit var presenter: SeltanorContract

    @JvmField
    var categories: MutableList<SeltanorCategory> = mutableListOf()

    @JvmField
    val categoryAdapter = SeltanorCategoryAdapter()

    /** The chosen category's id; SeltanorCategoryClickHandler sets it before reloading the list. */
    @JvmField
    var categoryId: String = ""

    private val contentAdapter = SiteAdapter()
    private val searchAdapter = SiteAdapter()
    /**
     * The page last asked for on each list. Load more asks for the one after it.
     */
    private var contentPage = 1
    private var searchPage = 1

    /** Which list the next data answer belongs to (search answers also come as category details). */
    private var awaitingSearch = false

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.a04_activity_seltanor

    override fun setPresenter(presenter: SeltanorContract) {
        this.presenter = presenter
    }

    override fun onInit() {
        CategoryPresenter(this, this)
    }

    override fun onInitLayout() {
        findViewById<RecyclerView>(R.id.categoryRv).apply {
            layoutManager = LinearLayoutManager(this@SeltanorActivity)
            adapter = categoryAdapter
        }
        contentList().layoutManager = LinearLayoutManager(this)
        contentList().adapter = contentAdapter
        searchList().layoutManager = LinearLayoutManager(this)
        searchList().adapter = searchAdapter
    }

    override fun onBindListener() {
        findViewById<View>(R.id.backIv).setOnClickListener(SeltanorBackClickListener(this))
        findViewById<EditText>(R.id.searchEdit).addTextChangedListener(SearchTextWatcher(this))
        categoryAdapter.onItemClick { view, position, item -> SeltanorCategoryClickHandler(this).invoke(view, position, item) }
        contentAdapter.onItemClick { view, position, item -> SeltanorItemClickHandler(this).invoke(view, position, item) }
        searchAdapter.onItemClick { view, position, item -> SeltanorSiteClickHandler(this).invoke(view, position, item) }
        contentList().recyclerViewX.setOnRefreshListener(object : RecyclerViewX.OnRefreshListener {
            // A pull reloads page 1. Load more asks contentPage + 1, so after pages 1 and 2 it
            // asks for 3.
            override fun onRefresh() = loadContent(1)

            override fun onLoadMore() = loadContent(contentPage + 1)
        })
        searchList().recyclerViewX.setOnRefreshListener(object : RecyclerViewX.OnRefreshListener {
            override fun onRefresh() = loadSearch(1)

            override fun onLoadMore() = loadSearch(searchPage + 1)
        })
    }

    override fun start() {
        // Until a category id exists or text is typed, these loaders only stop the refresh
        // indicator and send nothing.
        contentList().refresh { loadContent(1) }
        searchList().refresh { loadSearch(1) }
        presenter.requestCategory()
    }

    private fun contentList(): RecyclerViewXX = findViewById(ViewIds.contentList)

    private fun searchList(): RecyclerViewXX = findViewById(ViewIds.searchList)

    private fun loadContent(page: Int) {
        // Before the categories arrive there is no id, so the refresh just ends.
        if (categoryId.isEmpty()) {
            contentList().isRefreshing = false
            return
        }
        contentPage = page
        // Clearing the flag routes the coming answer in getCategoryDetailsSuc to the content list.
        awaitingSearch = false
        presenter.requestCategoryDetails(categoryId, page, PAGE_SIZE)
    }

    private fun loadSearch(page: Int) {
        // The text is read at call time, so load more after an edit asks for the new keyword's
        // next page.
        val keyword = findViewById<EditText>(R.id.searchEdit).text.toString().trim()
        if (keyword.isEmpty()) {
            searchList().isRefreshing = false
            return
        }
        searchPage = page
        awaitingSearch = true
        presenter.requestSearch(keyword, page, PAGE_SIZE)
    }

    override fun getCategorySuc(model: SeltanorCategoryModel) {
        categories = model.data.orEmpty().toMutableList()
        // Only the first category is checked. SeltanorCategoryClickHandler handles later choices.
        categories.forEachIndexed { i, c -> c.setCheck(i == 0) }
        categoryAdapter.setNewData(categories)
        // An empty answer leaves categoryId as "", so the refresh below ends without a request.
        categoryId = categories.firstOrNull()?.id ?: ""
        contentList().refresh()
    }

    override fun getCategoryDetailsSuc(model: SeltanorDataModel) {
        // The flag set by the last load call decides whether the answer fills the search list or
        // the content list.
        if (awaitingSearch) getSearchSuc(model) else show(contentList(), contentAdapter, contentPage, model)
    }

    override fun getSearchSuc(model: SeltanorDataModel) {
        show(searchList(), searchAdapter, searchPage, model)
    }

    /**
     * Worked cases. Page 1 with 20 items replaces the list and calls refreshComplete. Page 3 with
     * 7 items appends them and calls loadMoreEnd, since 7 < 20. Page 1 with none shows noData and
     * returns. A later page with none adds nothing and calls loadMoreEnd.
     */
    private fun show(list: RecyclerViewXX, adapter: SiteAdapter, page: Int, model: SeltanorDataModel) {
        // Stopped first, so every answer, empty ones included, ends the pull indicator.
        list.isRefreshing = false
        val rv = list.recyclerViewX
        val data = model.data.orEmpty()
        if (page == 1) {
            // Resetting the end and loading flags lets a list that reached its end page again
            // after a refresh.
            rv.isMoreEnd = false
            rv.isLoading = false
            if (data.isEmpty()) {
                rv.noData()
                return
            }
            adapter.setNewData(data.toMutableList())
        } else if (data.isNotEmpty()) {
            adapter.addData(data)
        }
        if (data.size < PAGE_SIZE) rv.loadMoreEnd() else rv.refreshComplete()
    }

    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    override fun hideDialog() {
        loadingDialog.dismiss()
    }

    /** A merchant: logo and name. */
    class SiteAdapter : BaseAdapter<SeltanorDataItem>(R.layout.a04_item_seltanor_site) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: SeltanorDataItem, viewType: Int) {
            holder.setImgUrl(R.id.coverIv, itemData.logo).setText(R.id.titleTv, itemData.name ?: "")
        }
    }

    companion object {
        /**
         * Both the size asked for and the threshold below which a page counts as the last.
         */
        private const val PAGE_SIZE = 20
    }
}
