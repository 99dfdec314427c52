/*
 * Shows goods search results for a keyword and shopping site that arrive as JSON in the "data"
 * launch parameter. onInit creates the presenter with this activity as its view, though the field
 * is only filled when setPresenter is called, and closes the screen if the parameter does not
 * parse. onInitLayout sets up the list, and onBindListener builds the sort and site tabs and
 * attaches listener objects that each receive this activity. start shows the keyword and calls
 * refreshData. Results come back through getSearchSuc and requestEnd, which use page to tell a
 * first load from a load-more.
 */
package com.jr.android.ui.searchResult

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.AppUserPrefs
import org.alnotia.http.JsonUtils.jsonToClass
import com.orhanobut.logger.Logger
import app.main.ViewIds
import app.res.model.SearchParams
import org.alnotia.core.statusbar.StatusBarUtils
import app.search.result.BackClickListener
import app.search.result.CouponCheckListener
import app.search.result.GoodsItemClickHandler
import app.search.result.GoodsItemSecondaryClickHandler
import app.search.result.GoodsListCallback
import app.search.result.RefreshListener
import app.search.result.SearchClickListener
import app.search.result.SearchKeywordListener
import app.search.result.SearchMenuClickListener
import app.search.result.SearchPresenter
import app.search.result.SearchPresenterImpl
import app.search.result.SearchView
import app.search.result.SiteTabSelectedListener
import app.search.result.SortTabSelectedListener
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.ScreenUtils
import org.alnotia.utils.text.StringUtils
import com.google.android.material.tabs.TabLayout
import com.jr.android.BaseActivity
import com.jr.android.newModel.GoodsListModel
import com.jr.android.ui.adapter.GoodsHorizontalAdapter
import com.jr.android.ui.adapter.GoodsVerticalAdapter
import com.jr.android.utils.HttpRequestUtils
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX

/**
 * 搜索结果
 */
class SearchResultActivity : BaseActivity(), SearchView {
    /**
     * Filled only by setPresenter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SearchPresenter
    /**
     * Stays null until onInit parses the launch JSON; onBindListener returns early on null, while
     * start and onBindListener's later steps use !! and assume it is set.
     */
    @JvmField var searchModel: SearchParams? = null
    /**
     * A value of 1 means a first load or pull-to-refresh; any other value is treated as load-more
     * by getSearchSuc and requestEnd.
     */
    var page = 1
    /**
     * 综合查询index，0默认，1 销量，2-价格 3-优惠券
     */
    @JvmField var compositeSelect = 0
    /**
     * Set in onInit from stored preferences, defaulting to an empty string.
     */
    lateinit var searchKey: String


    override fun onResultLayoutResId(): Int {
        return R.layout.activity_search_result
    }

    override val isUsingBaseLayout: Boolean
        get() = false
    override val isShowTitle: Boolean
        get() = false

    override fun setPresenter(presenter: SearchPresenter) {
        this.presenter = presenter
    }

    override fun onInit() {
        SearchPresenterImpl(this, this)
        StatusBarUtils.setLightStatusBar(activity, true)
        // The cast requires the title bar's parent to be a LinearLayout, otherwise it throws
        // ClassCastException; the top margin equals the status bar height so the title sits below
        // the light status bar.
        val layParams = findViewById<ConstraintLayout>(ViewIds.layTitle).layoutParams as LinearLayout.LayoutParams

        layParams.topMargin = ScreenUtils.getStatusHeight(activity)
        findViewById<ConstraintLayout>(ViewIds.layTitle).layoutParams = layParams

        searchKey = AppUserPrefs.getValue("searchKey", "")
        // Only a non-empty string is parsed, so an empty parameter leaves searchModel null and
        // leads to finish below.
        val modelStr = getParams("data", "")
        if (modelStr.isNotEmpty()) {
            searchModel = modelStr?.jsonToClass(SearchParams::class.java)

        }
        // finish() does not return early or stop later setup, which is why onBindListener checks
        // searchModel again.
        if (searchModel == null) {
            toast("返回数据格式错误")
            finish()
        }


    }

    override fun onInitLayout() {

        // The list is backed by goodsHorizontalAdapter, with 10dp converted to pixels for the item
        // spacing and RecyclerViewX load-more switched on.
        findViewById<RecyclerViewX>(ViewIds.bottomRv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerViewX>(ViewIds.bottomRv).addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(this, 10f).toInt(), 0));
        findViewById<RecyclerViewX>(ViewIds.bottomRv).adapter = goodsHorizontalAdapter
        findViewById<RecyclerViewX>(ViewIds.bottomRv).loadMoreEnable(true)
    }

    override fun onBindListener() {
        if (searchModel == null) return

        findViewById<ImageView>(ViewIds.back).setOnClickListener(BackClickListener(this))
        findViewById<TabLayout>(ViewIds.filterLayout).addOnTabSelectedListener(SortTabSelectedListener(
                this))
        // A TabLayout is a HorizontalScrollView, so existing children trigger removeAllTabs and a
        // second bind does not duplicate the tabs.
        if (findViewById<HorizontalScrollView>(ViewIds.filterLayout).childCount > 0) {
            findViewById<TabLayout>(ViewIds.filterLayout).removeAllTabs()
        }

        val margin = DensityUtils.dip2px(activity!!, 5f)
        // Builds four sort tabs whose tag holds the index, in the same order as compositeSelect's
        // values (composite, sales, price, coupon); the else branches cannot be reached for 0..3.
        for (i in 0..3) {

            val tab = findViewById<TabLayout>(ViewIds.filterLayout).newTab()

            var textView = TextView(activity)
            var lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            Logger.e("index:" + i)
            var drawableRight = when (i) {
                0 -> R.drawable.ic_arrow_down_plus
                1 -> R.drawable.ic_arrow_up_down
                2 -> R.drawable.ic_arrow_up_down
                3 -> R.drawable.ic_coupon_normal
                else -> {
                    R.drawable.ic_arrow_up_down
                }
            }

            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0)
            textView.compoundDrawablePadding = margin.toInt()

            textView.layoutParams = lp
            val name = when (i) {
                0 -> {
                    "综合推荐"
                }
                1 -> {
                    "销量"
                }
                2 -> {
                    "价格"
                }
                3 -> {
                    "过滤无券 "
                }
                else -> {
                    "综合推荐"
                }
            }
            textView.text = name
            textView.tag = i
            textView.gravity = Gravity.CENTER

            textView.setTextColor(Color.parseColor("#333333"))

            textView.textSize = 13f
            tab.customView = textView
            findViewById<TabLayout>(ViewIds.filterLayout).addTab(tab)
        }
        // The composite tab starts selected.
        findViewById<TabLayout>(ViewIds.filterLayout).getTabAt(0)!!.select()



        // Maps the incoming site to a site tab position, e.g. "pdd" gives 2; any other site falls
        // back to 0, the tab tagged "haodanku".
        val index = when (searchModel!!.site) {
            "jd" -> 1
            "pdd" -> 2
            "vph" -> 3
            "suning" -> 4
            else -> {
                0
            }
        }


        // Builds five site tabs; each tag holds the site code in the same order as the index
        // mapping above, so a known site's tab has that site as its tag.
        for (i in 0..4) {

            val tab = findViewById<TabLayout>(ViewIds.tabLayout).newTab()

            var textView = TextView(activity)
            // Size is 64 by 30 dp, but the 15 margins are raw pixels, not dp.
            var lp = LinearLayout.LayoutParams(DensityUtils.dip2px(this, 64f).toInt(), DensityUtils.dip2px(this, 30f).toInt())
            lp.topMargin = 15
            lp.bottomMargin = 15
            lp.leftMargin = 15
            lp.rightMargin = 15
            textView.layoutParams = lp
            val name = when (i) {
                0 -> {
                    "淘宝"
                }
                1 -> {
                    "京东"
                }
                2 -> {
                    "拼多多"
                }
                3 -> {
                    "唯品会"
                }
                4 -> {
                    "苏宁易购"
                }

                else -> {
                    "淘宝"
                }
            }
            textView.text = name

            var v = when (i) {
                0 -> {
                    "haodanku"
                }
                1 -> {
                    "jd"
                }
                2 -> {
                    "pdd"
                }
                3 -> {
                    "vph"
                }
                4 -> {
                    "suning"
                }

                else -> {
                    "haodanku"
                }
            }
            textView.tag = v
            textView.gravity = Gravity.CENTER

            // Only the tab matching index gets white text and bg_tab_select; the rest get #666666
            // and bg_tab_normal.
            textView.setTextColor(if (index == i) ContextCompat.getColor(this, R.color.white) else Color.parseColor("#666666"))
            if (index == i)
                textView.setBackgroundResource(R.drawable.bg_tab_select)
            else {
                textView.setBackgroundResource(R.drawable.bg_tab_normal)
            }
            textView.textSize = 13f
            tab.customView = textView
            findViewById<TabLayout>(ViewIds.tabLayout).addTab(tab)
        }
        // The selection happens before SiteTabSelectedListener is added, so this initial choice
        // does not reach that listener.
        findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(index)!!.select()
        findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(SiteTabSelectedListener(
                this))


        findViewById<TextView>(ViewIds.search).setOnClickListener(SearchClickListener(this))

        // The vertical and horizontal adapters get different item click handlers.
        goodsAdapter?.onItemClick(GoodsItemClickHandler(this))
        goodsHorizontalAdapter?.onItemClick(GoodsItemSecondaryClickHandler(this))
        findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).setOnRefreshListener(RefreshListener(this))
        // Registers GoodsListCallback with the result list.
        findViewById<RecyclerViewX>(ViewIds.bottomRv).refresh(GoodsListCallback(this), false)
        // One SearchMenuClickListener serves the four menu rows, the list icon and both search
        // views, looked up by R.id instead of ViewIds.
        onClick(SearchMenuClickListener(this), *intArrayOf(R.id.compositeLl, R.id.saleLl, R.id.priceLl, R.id.couponLl, R.id.imgList, R.id.searchContentTv,R.id.searchEdit))
        findViewById<Switch>(ViewIds.switchCoupon).setOnCheckedChangeListener(CouponCheckListener(this))
    }


    /**
     * Does nothing while searchModel is null. For "pdd" it stops the spinner and runs the pdd
     * record request with SearchKeywordListener instead of refreshing; every other site refreshes
     * bottomRv directly.
     */
    fun refreshData() {
        val model = searchModel
        if (model != null) {
            if (model.site == "pdd") {// 拼多多先请求备案
                findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
                HttpRequestUtils.requestPddBeiAn(this, SearchKeywordListener(this))

            } else {
                findViewById<RecyclerViewX>(ViewIds.bottomRv).refresh()
            }
        }
    }


    /**
     * Both adapters exist from construction and receive the same data in getSearchSuc.
     */
    @JvmField var goodsAdapter = GoodsVerticalAdapter()
    @JvmField var goodsHorizontalAdapter = GoodsHorizontalAdapter()

    /**
     * On load-more, null data marks the load as failed after completing it, and a non-null list,
     * even an empty one, is appended. On page 1 the spinner stops and a non-empty list replaces
     * the data; null or empty calls noData and leaves the adapters' old items in place, e.g. an
     * empty first page keeps the previous results.
     */
    override fun getSearchSuc(searchGoodsModel: GoodsListModel) {

        if (page != 1) {
            findViewById<RecyclerViewX>(ViewIds.bottomRv).loadMoreComplete()
            if (searchGoodsModel.data != null) {
                goodsAdapter?.addData(searchGoodsModel.data)
                goodsHorizontalAdapter?.addData(searchGoodsModel.data)
            } else {
                findViewById<RecyclerViewX>(ViewIds.bottomRv).loadMoreFailed()
            }
        } else {

            findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
            if (searchGoodsModel.data != null && !searchGoodsModel.data.isEmpty()) {
                goodsAdapter?.setNewData(searchGoodsModel.data)
                goodsHorizontalAdapter?.setNewData(searchGoodsModel.data)
            } else {
                findViewById<RecyclerViewX>(ViewIds.bottomRv).noData()
            }
        }

    }




    /**
     * Ends whichever indicator matches page, the same split as getSearchSuc, without touching the
     * data.
     */
    override fun requestEnd() {
        if (page != 1) {
            findViewById<RecyclerViewX>(ViewIds.bottomRv).loadMoreComplete()
        } else {
            findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
        }
    }

    /**
     * loadingDialog comes from BaseActivity.
     */
    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    override fun hideDialog() {
        loadingDialog.dismiss()
    }

    override fun start() {
        // Exits when the StringUtils helper reports the activity as no longer running, so late
        // calls do not touch views.
        if (!StringUtils.checkActivityIsRunning(activity)) return

        // An empty or null keyword leaves searchContentTv hidden and loads nothing; searchModel!!
        // throws if onInit could not parse the parameter.
        if ((!TextUtils.isEmpty(searchModel!!.keyword))) {
            findViewById<TextView>(ViewIds.searchContentTv).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.searchContentTv).text = searchModel!!.keyword
            refreshData()

        }


    }


}
