/*
 * Shows a category's goods in a paged two-column grid and a banner image, all loaded through a
 * ClassifyGoodsPresenter. onInit parses the "data" launch parameter into classifyGoodsModel and
 * closes the screen if parsing fails. onInitLayout builds both adapters. start then asks for the
 * first page and the banner. The shared page counter decides whether a search result or error
 * refers to a refresh (1) or a load-more (above 1), and the listener objects get the activity to
 * drive it.
 */
package com.jr.android.ui.goodsList

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.main.ViewIds

import com.google.android.material.appbar.AppBarLayout
import com.jr.android.BaseActivity
import com.jr.android.newModel.ClassifyGoodsModel
import com.jr.android.newModel.ClassifyGoodsPicModel
import com.jr.android.newModel.GoodsListModel
import com.jr.android.ui.adapter.GoodsHorizontalAdapter
import com.jr.android.ui.adapter.GoodsVerticalAdapter
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R

import org.alnotia.core.image.ImageLoader2
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.http.JsonUtils
import org.alnotia.utils.text.StringUtils
import org.alnotia.utils.DensityUtils

import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX
import ui.goodslist.classify.*

class ClassifyGoodsListActivity : BaseActivity(), ClassifyGoodsView {

    // Set only through setPresenter; reading it before that throws
    // UninitializedPropertyAccessException.
    private lateinit var presenter: ClassifyGoodsPresenter
    fun getPresenter(): ClassifyGoodsPresenter = presenter
    lateinit var goodsAdapter: GoodsVerticalAdapter
    lateinit var goodsHorizontalAdapter: GoodsHorizontalAdapter
    // Stays null until onInit parses it; refreshData and start dereference it with !!, so they
    // must run only after a successful parse.
    @JvmField var classifyGoodsModel: ClassifyGoodsModel? = null
    @JvmField var page = 1

    // The banner is loaded and made clickable only when the response carries data; otherwise the
    // image is left untouched.
    override fun getPicSuc(picModel: ClassifyGoodsPicModel) {
        picModel.data?.let {
            ImageLoader2.loadImage(getActivity(), it.path, ClassifyImageSizer(this))
            findViewById<ImageView>(ViewIds.image).setOnClickListener(ClassifyRouteClickListener(this, picModel))
        }
    }

    // A page above 1 appends to both adapters, and page 1 replaces their contents. Both adapters
    // always receive the same items. The horizontal adapter is given a separate list built by
    // toMutableList.
    override fun getSearchSuc(searchGoodsModel: GoodsListModel) {
        if (page != 1) {
            findViewById<RecyclerViewX>(ViewIds.bottomRv).loadMoreComplete()
            goodsAdapter.addData(searchGoodsModel.data)
            goodsHorizontalAdapter.addData(searchGoodsModel.data)
        } else {
            findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
            goodsAdapter.setNewData(searchGoodsModel.data)
            goodsHorizontalAdapter.setNewData(searchGoodsModel.data?.toMutableList())
        }
    }

    override fun hideDialog() {
        loadingDialog.dismiss()
    }

    // Each listener gets this activity, so it can read and change page and classifyGoodsModel and
    // call refreshData.
    override fun onBindListener() {
        goodsAdapter.onItemClick(ClassifyItemClickListener(this))
        goodsHorizontalAdapter.onItemClick(ClassifyHorizontalItemClickListener(this))

        findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).setupAppBarLayout(findViewById<AppBarLayout>(ViewIds.indexAppBarLayout))
        findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).setOnRefreshListener(ClassifyRefreshListener(this))
        findViewById<RecyclerViewX>(ViewIds.bottomRv).setOnRefreshListener(ClassifyLoadMoreListener(this))

        findViewById<TextView>(ViewIds.common).setOnClickListener(ClassifyResetSortClickListener(this))
        findViewById<LinearLayout>(ViewIds.layPrice).setOnClickListener(ClassifyPriceSortClickListener(this))
        findViewById<LinearLayout>(ViewIds.laySale).setOnClickListener(ClassifySaleSortClickListener(this))
        findViewById<LinearLayout>(ViewIds.layList).setOnClickListener(ClassifyListModeClickListener(this))
        findViewById<LinearLayout>(ViewIds.layMoney).setOnClickListener(ClassifyCommissionSortClickListener(this))
    }

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(getActivity(), true)
        ClassifyGoodsPresenterImpl(this, this)

        title = getParams("title", "")

        // A missing or empty parameter skips parsing and yields null. Malformed JSON or a
        // mismatched class is caught, logged with the raw text, and also yields null.
        classifyGoodsModel = getParams("data", "")?.takeIf { it.isNotEmpty() }?.run {
            try {
                JsonUtils.moshi.adapter(ClassifyGoodsModel::class.java).fromJson(this)
            } catch (e: Exception) {
                android.util.Log.e(JsonUtils::class.java.simpleName, "json or class error , from  ${ClassifyGoodsModel::class.java.simpleName} \nerror json :$this")
                e.printStackTrace()
                null
            }
        }
        // Without a parsed model the screen cannot build a query, so it shows an error toast and
        // finishes.
        if (classifyGoodsModel == null) {
            toast("返回数据格式错误")
            finish()
        } else {
            // the search container is only shown for "jd" listings
            if (classifyGoodsModel!!.site != "jd") {
                findViewById<LinearLayout>(ViewIds.searchContainer).visibility = View.GONE
            }
        }
    }

    override fun onInitLayout() {
        goodsAdapter = GoodsVerticalAdapter()
        // The grid has two columns, and the item decoration spacing is 10dp converted to pixels
        // for this screen.
        findViewById<RecyclerView>(ViewIds.bottomRv).layoutManager = GridLayoutManager(getActivity(), 2)
        findViewById<RecyclerViewX>(ViewIds.bottomRv).adapter = goodsAdapter
        findViewById<RecyclerViewX>(ViewIds.bottomRv).loadMoreEnable(true)
        findViewById<RecyclerViewX>(ViewIds.bottomRv).addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(this, 10f).toInt(), 1))
        // Only the vertical adapter is attached to bottomRv here; the horizontal one is created
        // and kept filled but not attached in this method.
        goodsHorizontalAdapter = GoodsHorizontalAdapter()
    }

    override fun onResultLayoutResId(): Int = R.layout.activity_classify_goods_list

    @JvmField var listType = 1

    // Uses the same page test as getSearchSuc to stop the matching indicator. For example, a
    // failure while page is 3 sets it back to 2.
    override fun requestError() {
        if (page != 1) {
            // roll back the page whose load failed
            page--
            findViewById<RecyclerViewX>(ViewIds.bottomRv).loadMoreComplete()
        } else {
            findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
        }
    }

    override fun setPresenter(presenter: ClassifyGoodsPresenter) {
        this.presenter = presenter
    }

    fun refreshData() {
        // Resetting to 1 makes the next result take the replace branch of getSearchSuc.
        page = 1
        // The query's site, type, eliteId, order_by and sort all come from the model parsed in
        // onInit.
        presenter.requestSearch(classifyGoodsModel!!.site, classifyGoodsModel!!.type, classifyGoodsModel!!.eliteId, page, classifyGoodsModel!!.order_by, classifyGoodsModel!!.sort)
    }

    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    override fun start() {
        // Requests are sent only while the activity is still running, which avoids loading into a
        // screen that is closing.
        if (StringUtils.checkActivityIsRunning(getActivity())) {
            refreshData()
            // The banner is requested by the model's children_id, separately from the goods
            // search.
            presenter.requestPic(classifyGoodsModel!!.children_id)
        }
    }

}
