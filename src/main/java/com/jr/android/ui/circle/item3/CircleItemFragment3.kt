/*
 * Builds a screen with a horizontal menu strip whose scroll position is mirrored on a seek bar, a
 * pull-to-refresh area and a vertical container filled from a list response. onInitLayout prepares
 * the views and the menu adapter, and onBindListener then attaches handlers that are each built
 * with this fragment. start clears the container and fires the list, banner and realtime requests,
 * each handled by a callback object built with this fragment. requestDataSuc turns a list of items
 * into child views and appends them to the container.
 */
package com.jr.android.ui.circle.item3

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.circle.item.CircleBannerHandler
import app.circle.item.CircleInfoCallback
import app.circle.item.CircleListCallback
import app.circle.item.CircleMenuItemClickListener
import app.circle.item.CircleRefreshListener
import app.circle.item.CirItemView
import app.circle.item.InfoListClick
import app.circle.item.SearchCourseClick
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.model.CirItemModel3
import com.jr.android.newModel.CollegeInfoData
import com.jr.android.ui.adapter.HomeMenuAdapter
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R
import kotlinx.android.synthetic.main.fragment_cir_item3.*
import org.alnotia.http.HttpRequest
import org.alnotia.utils.ScreenUtils
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

class CircleItemFragment3 : BaseFragment(), LazyFragmentPagerAdapter.Laziable {
    /**
     * Created in onInitLayout and used in onBindListener, so layout setup must run before
     * listeners are bound.
     */
    lateinit var menuAdapter: HomeMenuAdapter
    override fun onInitLayout() {
        ImmersionBar.with(this).statusBarView(statusView).statusBarDarkFont(true,0.2f).init()
        // Each menu cell is a quarter of the screen width. For example, a 1080 px screen gives 270
        // px cells, so four fit across.
        val itemSize = ScreenUtils.getScreenWidth(activity!!) / 4
        menuAdapter = HomeMenuAdapter(itemSize)
        menuRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Scroll metrics in pixels: extent is the visible width, range is the full content
                // width, and offset is how far the content has moved.
                val extent = menuRv.computeHorizontalScrollExtent()
                val range = menuRv.computeHorizontalScrollRange()
                val offset = menuRv.computeHorizontalScrollOffset()

                // 把水平滑动条的最大值设定为内容总长-可见长度
                seekBar.setMax(range - extent)
                // Example: a range of 2160 and an extent of 1080 give a max of 1080, so an offset
                // of 540 puts the thumb halfway.
                if (dx == 0) {
                    // 水平方向未滑动时，滑动条归零
                    seekBar.progress = 0
                } else if (dx > 0 || dx < 0) {
                    // 即左右滑动时，SeekBar的滑动和RecycleView的滑动是同向的
                    seekBar.progress = offset
                }
            }

        })
        menuRv.setHasFixedSize(true)
        menuRv.adapter = menuAdapter
        // A single row laid out horizontally, so the strip scrolls sideways and the listener above
        // sees nonzero dx.
        menuRv.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
        seekBar.setPadding(0, 0, 0, 0) //去掉滑块左右多余的padding
        seekBar.setThumbOffset(0) // 让滑块在左右都触边
        advView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
    }
    override fun onBindListener() {
        refresh.setOnRefreshListener(CircleRefreshListener(this))
        refresh.setupAppBarLayout(indexAppBarLayout)
        searchIv.setOnClickListener(SearchCourseClick(this))
        infoMoreTv.setOnClickListener(InfoListClick(this))
        menuAdapter.setOnItemClickListener(CircleMenuItemClickListener(this))
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.fragment_cir_item3
    }

    override fun onInit() {

    }

    override fun start() {
        // Clearing first keeps a repeated start from appending a second copy of the list below the
        // first.
        contentContainer.removeAllViews()
        requestData()
        HttpRequestUtils.requestBannerAd("college", CircleBannerHandler(this))
        // binder(this) attaches this request to the fragment; the list request in requestData is
        // built without it.
        HttpRequest.RequestBuilder("college/realtime")
                .binder(this)
                .enqueue(CircleInfoCallback(this))

    }
    /**
     * Exposed as a plain field through JvmField, with no getter or setter; it starts as null.
     */
    @JvmField var info: CollegeInfoData? = null

    fun requestData() {
        HttpRequest.RequestBuilder("college/list")
                .enqueue(CircleListCallback(this))
    }

    fun requestDataSuc(model: ArrayList<CirItemModel3.DataBean>) {
        // Returns without adding anything once the fragment has no context, for example if it was
        // detached while the request was in flight.
        val context = context ?: return
        for (item in model) {
            // Type 0 builds an IVMainViewGroup; type 3 and every other value build a CirItemView,
            // each filled from its item.
            val view = when (item.type) {
                0 -> {
                    IVMainViewGroup(context).apply {
                        setupData(item)
                    }
                }
                3 -> {
                    CirItemView(context).apply {
                        setupData(item)
                    }
                }
                else -> {
                    CirItemView(context).apply {
                        setupData(item)
                    }
                }
            }
            // Views are appended in list order, below whatever the container already holds.
            contentContainer.addView(view)
        }
    }
}
