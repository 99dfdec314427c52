/*
 * Shows the home page's first tab: a carousel, a two-row menu, hot-tag and headline flippers,
 * special cards, a flash-sale list with an hourly countdown, and lazily created tab pages. onInit
 * creates the presenter and most adapters, onInitLayout wires the views, and onBindListener
 * attaches listeners. start() asks the presenter to load, fills the flash-sale list and starts the
 * countdown. Results come back through the HomeView callbacks requestHomeSuc and hideDialog. The
 * many helper listeners are built with this fragment and read its public state (homeModel,
 * xgPosition, taskXg, adapters), and onResume/onPause pair the app-bar listener and banner
 * autoplay.
 */
package com.jr.android.ui.index.first

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.jr.android.model.HomeModel
import com.jr.android.newModel.SpecialData
import com.jr.android.newModel.XGModel
import com.jr.android.ui.adapter.DateAdapter
import com.jr.android.ui.adapter.FlashSaleAdapter
import com.jr.android.ui.adapter.HomeMenuAdapter
import com.jr.android.ui.adapter.SpecialAdapter
import com.jr.android.ui.index.HomeFragment
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import kotlinx.android.synthetic.main.fragment_first_plus.*
import app.feedback.EventBusManager
import org.alnotia.http.JsonUtils.fromJson
import org.alnotia.core.image.ImageLoader2
import org.alnotia.async.DelayExecutor
import org.alnotia.utils.CalendarUtils.getYMD
import org.alnotia.utils.CalendarUtils.hour
import org.alnotia.utils.CalendarUtils.timeInMillis
import org.alnotia.utils.CalendarUtils.toLong
import org.alnotia.utils.CalendarUtils.toStr
import org.alnotia.utils.DensityUtils.dip2px
import org.alnotia.utils.ScreenUtils.getScreenWidth
import org.alnotia.utils.text.StringUtils.isEmpty
import app.web.HtmlLoader
import java.util.concurrent.Future
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter
import app.home.first.*

@SuppressLint("RestrictedApi")
class FirstPlusFragment : BaseFragment(), HomeView, LazyFragmentPagerAdapter.Laziable {
    // Assigned in onInit by casting parentFragment, so the fragment must be hosted by a
    // HomeFragment or that cast throws.
    lateinit var parent: HomeFragment
    // Set only through setPresenter, which the HomePresenterImpl constructor in onInit is expected
    // to call; start() fails if it never was.
    private lateinit var presenter: HomePresenter
    // Latest home response; null until the first requestHomeSuc, which is why the banner page
    // listener reads it with safe calls.
    var homeModel: HomeModel? = null
    // Handle of the running countdown; timeDown and onDestroy cancel it so only one countdown
    // ticks at a time.
    var taskXg: Future<*>? = null
    // Flash-sale slot index 0 to 4 chosen by timeDown from the current hour.
    var xgPosition = 0
    var selectItem: SpecialData? = null
    var mbareaCarousels: List<HomeModel.DataBean.CarouselBean>? = null
    // Kept as one instance so onPause removes exactly the object that onResume added.
    private val changedListener = AppBarStateListener(this)

    // Splits a list into consecutive chunks of splitItemNum, with the last chunk holding the rest;
    // e.g. 5 items with size 2 give [0,2), [2,4), [4,5). Null, empty or non-positive size yields
    // an empty list, and a list no longer than one chunk is returned as its single chunk.
    fun <T> averageAssignFixLength(source: List<T>?, splitItemNum: Int): List<List<T>> {
        val result: MutableList<List<T>> = ArrayList()
        if (source==null||source.isEmpty()||splitItemNum <= 0) {
            return result
        }
        if (source.size <= splitItemNum){
            result.add(source)
            return result
        }
        // Adds one extra chunk when the division leaves a remainder, i.e. a ceiling division: 5/2
        // gives 2 + 1 = 3 chunks.
        val remainder = if (source.size % splitItemNum == 0) 0 else 1
        val quotient = source.size / splitItemNum + remainder
        for (i in 0 until quotient) {
            // Chunks are subList views over source, not copies.
            result.add(source.subList(i * splitItemNum, if (i < quotient - 1) (i + 1) * splitItemNum else source.size))
        }
        return result
    }

    private fun initTimeTab() {
        // Five date cells share the width left after 36dp of margin; e.g. a 1080px screen at
        // density 3 leaves (1080 - 108) / 5 = 194px each.
        var itemWidth = (getScreenWidth(context!!)
                - dip2px(context!!, 36f).toInt())/5
        dateAdapter = DateAdapter(itemWidth)
        dateRv.adapter = dateAdapter

        dateAdapter.setOnItemClickListener(DateItemClickListener(this))
    }

    // Relies on onInit and onInitLayout having run first, since specialAdapter, menuAdapter and
    // flashSaleAdapter are lateinit fields assigned there and would throw if read earlier.
    override fun onBindListener() {

        // One click listener serves all five views and tells them apart by id.
        onClick(PlusViewClickListener(this), R.id.noticeTv, R.id.closeTv, R.id.fab, R.id.moreContainer, R.id.picIv)

        tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        // dateAdapter is created here, so requestHomeSuc can only fill it after listeners are
        // bound.
        initTimeTab()
        refreshLayout.setOnRefreshListener(PlusRefreshListener(this))
        // Pull-to-refresh only; paging is disabled.
        refreshLayout.setEnableLoadMore(false)
        specialAdapter.setOnItemClickListener(SpecialItemClickListener(this))
        menuAdapter.setOnItemClickListener(MenuItemClickListener(this))
        flashSaleAdapter.setOnItemClickListener(FlashSaleItemClickListener(this))
    }

    override fun onDestroy() {
        // Stops the countdown before teardown so it does not keep ticking against a destroyed
        // fragment.
        taskXg?.cancel(true)
        super.onDestroy()
    }

    override fun onInit() {
        parent = parentFragment as HomeFragment
        // the presenter registers itself through setPresenter
        HomePresenterImpl(this, this)
        // Routes "doubleIndex" events posted through EventBusManager to PlusActionHandler for this
        // fragment.
        EventBusManager.addListener(this, PlusActionHandler(this), "doubleIndex")


        // Each menu cell is one fifth of the screen width, so five columns are visible at once.
        var itemWidth = getScreenWidth(activity!!)/5

        menuAdapter = HomeMenuAdapter(itemWidth)

        specialAdapter = SpecialAdapter()

    }

    @SuppressLint("RestrictedApi")
    override fun onInitLayout() {
        // Runs MeasureHeightTask once, just before the banner container is first drawn, when its
        // size is known.
        OneShotPreDrawListener.add(bannerContainer, MeasureHeightTask(bannerContainer, this))

        val imageLoader = BannerImageLoader(this)
        // 设置图片加载器
        banner.setImageLoader(imageLoader)
        //设置banner样式
        banner.setBannerStyle(1)
        banner.setIndicatorGravity(6)
        banner.setOnBannerListener(BannerClickListener(this))


        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            @SuppressLint("CheckResult")
            override fun onPageSelected(position: Int) {
                // The selected page index indexes carousel directly; its start/end colors tint
                // both the parent header and topBg2Iv. A bad color string or out-of-range index is
                // caught and printed, leaving the previous colors.
                homeModel?.data?.let { homeModel?.data?.carousel?.let { carouselBeans ->
                    if (carouselBeans.isNotEmpty()) {
                        try {
                            parent.setFirstColor(*intArrayOf(Color.parseColor(carouselBeans[position].start_color), Color.parseColor(carouselBeans[position].end_color)))
                            topBg2Iv.setColor(Color.parseColor(carouselBeans[position].start_color), Color.parseColor(carouselBeans[position].end_color))
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                } }
            }
        })
        menuRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var extent = menuRv.computeHorizontalScrollExtent() //=get_scroll_container_widht
                var range = menuRv.computeHorizontalScrollRange() //HorizontalScrollView的整个长度
                var offset = menuRv.computeHorizontalScrollOffset()
                // The seek bar mirrors the menu's scroll position: max is the scrollable distance
                // and progress the current offset; e.g. range 2000 and extent 1080 give max 920,
                // and offset 460 puts the thumb halfway.
                seekBar.max = (range - extent)


                // A callback with dx 0, such as after a layout pass, resets the thumb to the
                // start.
                if (dx == 0) {
                    seekBar.progress = 0
                } else if (dx > 0) {
                    seekBar.progress = (offset)
                } else if (dx < 0) {
                    seekBar.progress = (offset).toInt()
                }


            }
        })

        menuRv.adapter = menuAdapter
        // Two rows laid out horizontally, so menu items fill column by column.
        menuRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)


        specialRv.adapter = specialAdapter

        flashSaleAdapter = FlashSaleAdapter()
        flashSaleRv.adapter = flashSaleAdapter
        flashSaleRv.addItemDecoration(SpaceItemDecoration(dip2px(context!!, 10f).toInt(), 1))


        // Zero padding and thumb offset let the thumb reach both track ends exactly.
        seekBar.setPadding(0, 0, 0, 0)
        seekBar.setThumbOffset(0)
        appContent.setBackgroundColor(Color.TRANSPARENT)
    }

    // 状态为 0 时显示悬浮图片，为 1 时隐藏
    fun picVisible(newState: Int) {
        // Any value other than 0 or 1 is ignored, and visibility is only written when it actually
        // changes.
        when (newState) {
            0 -> {
                if (picIv.visibility == View.GONE)
                    picIv.visibility = View.VISIBLE
            }
            1 -> {
                if (picIv.visibility == View.VISIBLE)
                    picIv.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        // Paired with onResume: the offset listener and banner autoplay run only while the
        // fragment is resumed.
        indexAppBarLayout.removeOnOffsetChangedListener(changedListener)

        stopPlayBanner()
        super.onPause()
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.fragment_first_plus
    }

    override fun onResume() {
        indexAppBarLayout.addOnOffsetChangedListener(changedListener)
        autoPlayBanner()
        super.onResume()


    }

    // Stores the model for the listeners, passes it to the parent header, then fills each section
    // only when its data is present; with null data nothing below runs and timeCountCl stays as it
    // was.
    override fun requestHomeSuc(homeModel: HomeModel) {
        this.homeModel = homeModel
        parent.setTopData(homeModel)
        homeModel.data?.let { dataBean ->
            banner.setImages(dataBean.carousel?.map { it.path })
            banner.start()
            dataBean.menu?.let {
                menuAdapter.setNewData(it)
            }
            // Scrolling back to the top is deferred 300 ms so it runs after the new data has been
            // laid out.
            DelayExecutor.delay(ScrollToTopAction(this, homeModel), 300)

            if (dataBean.ad!=null)
                adContainer2.init(dataBean.ad)
            if (dataBean.ad1!=null)
                adContainer1.init(dataBean.ad1)


            tagVf.removeAllViews()
            // Hot tags are shown two per flipper page; the second title is made visible only when
            // the pair has a second item, though both click listeners are attached either way.
            averageAssignFixLength<HomeModel.DataBean.HotBean>(dataBean.hot_ttt, 2).forEach {
                val view = layoutInflater.inflate( R.layout.item_home_tag, tagVf, false)
                val titleTv = view.findViewById<TextView>(R.id.titleTv)
                val titlePlusTv = view.findViewById<TextView>(R.id.titlePlusTv)

                if (it.isNotEmpty()) {
                    titleTv.visibility = View.VISIBLE
                    titleTv.text = it[0].name
                }
                if (it.isNotEmpty() && it.size >= 2) {
                    titlePlusTv.visibility = View.VISIBLE
                    titlePlusTv.text = it[1]?.name
                }

                titleTv.setOnClickListener(HotFirstClickListener(it, this, homeModel))
                titlePlusTv.setOnClickListener(HotSecondClickListener(it, this, homeModel))

                tagVf.addView(view)
            }

            // All item lists of every ad2 group are flattened into one list for the special card;
            // the card is hidden when ad2 is empty.
            if (!dataBean.ad2.isEmpty()) {
                specialCard.visibility = View.VISIBLE
                val list = ArrayList<HomeModel.DataBean.AdBean.ListBeanX>()
                dataBean.ad2.forEach {
                    it.list.forEach { bx -> list.add(bx) }
                }
                specialAdapter.setNewData(list)

            } else {
                specialCard.visibility = View.GONE
            }


            // The first flash-sale entry's route data carries the JSON for the date tabs; if
            // parsing gives null, dateAdapter keeps its previous data.
            val xgModelJson = if (!dataBean.ms.list.isEmpty())
                (dataBean.ms.list[0] as HomeModel.DataBean.AdBean.ListBeanX).route.data
            else ""
            val xgModel = xgModelJson.fromJson(XGModel::class.java)
            xgModel?.let {
                dateAdapter.setNewData(it.children)
            }


            try {
                // Headlines show only when noticeContainer's tag reads as "true" (a null tag
                // becomes "null", i.e. false) and the first headline has a name; any exception in
                // this block hides the group.
                if (noticeContainer.tag.toString().toBoolean() && dataBean!!.hot_tt.size > 0) {
                    if (!isEmpty(dataBean!!.hot_tt[0].name)) {
                        headlinesVf.removeAllViews()
                        dataBean!!.hot_tt
                                .forEachIndexed xx@{ index, s ->
                                    val headlinesView = layoutInflater.inflate(R.layout.item_headlines,headlinesVf,false)

                                    // The view's tag carries its index in hot_tt.
                                    headlinesView.tag = index
                                    val tag = headlinesView.findViewById<TextView>(R.id.tagTv)
                                    val title = headlinesView.findViewById<TextView>(R.id.titleTv)
                                    tag.visibility = View.GONE
                                    HtmlLoader.fromHtml(s.name).into(title)

                                    // Each listener receives the whole dataBean rather than the
                                    // single headline.
                                    headlinesView.setOnClickListener(HotTagClickListener(dataBean!!, this, homeModel))

                                    headlinesVf.addView(headlinesView)
                                }
                        headlinesGroup.visibility = View.VISIBLE
                    } else {
                        headlinesGroup.visibility = View.GONE
                    }
                } else {
                    headlinesGroup.visibility = View.GONE
                }
            } catch (e: Throwable) {
                headlinesGroup.visibility = View.GONE
                e.printStackTrace()
            }

            // The notice bar shows the first hot item's name; it is only ever made visible here,
            // never hidden.
            dataBean.hot?.let {
                if (!it.isEmpty()) {
                    noticeContainer.visibility = View.VISIBLE
                    noticeTv.text = it[0].name
                }
            }


            dataBean.float_ad?.let {
                // The floating image loads only while the fragment is attached to an activity.
                activity?.run {
                    ImageLoader2.loadImage(this, it.path, picIv)
                }

            }

            // With an empty func list no tabs are built, but the rest of the home data is still
            // applied.
            dataBean.func?.let { list ->
                if (list.isEmpty())
                    return@let
                // Tabs are built only once: when the pager already has pages, later refreshes
                // leave the tabs as they are even if the func list changed.
                if (tabFvp.count <= 0){
                    tabFvp.setupData(childFragmentManager, HomeChildListFragment::class.java, list.size, HotArgsBinder(list))
                    // setupWithViewPager creates default tabs, which are removed so each page gets
                    // the custom layout built below.
                    tabLayout.setupWithViewPager(tabFvp)
                    if (tabLayout.childCount > 0) {
                        tabLayout.removeAllTabs()
                    }

                    list.forEach {
                        val tab = layoutInflater.inflate(R.layout.layout_type, tabLayout, false)
                        val titleTv = getView<TextView>(R.id.titleTv, tab)
                        val subTitleTv = getView<TextView>(R.id.subTitleTv, tab)
                        val indicatorTv = getView<TextView>(R.id.indicatorTv, tab)

                        titleTv.text = it.name
                        subTitleTv.text = it.route.title
                        indicatorTv.visibility = View.GONE

                        tabLayout.addTab(
                                tabLayout.newTab()
                                        .setCustomView(tab)
                        )
                        // On API 23 and above the custom tab view's background is cleared to
                        // transparent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            (tab as ConstraintLayout).background = ColorDrawable(Color.TRANSPARENT)
                    }
                }

            }

            timeCountCl.visibility = View.VISIBLE
        }
    }


    override fun setPresenter(presenter: HomePresenter) {
        this.presenter = presenter
    }

    override fun showDialog(content: String) {

    }

    override fun hideDialog() {
        // Ends the pull-to-refresh animation once loading finishes.
        refreshLayout.finishRefresh()
    }

    // Called to (re)load: presenter data, then the flash-sale list, then a fresh countdown.
    override fun start() {
        presenter.let {
            it.start()
        }
        flashSaleRv.refresh(GoodsListLoader(this))
        timeDown()
    }


    /**
     * 判断秒杀
     */
    fun timeDown() {
        // Picks the current slot from the hour boundaries 10, 12, 15 and 20, and counts down to
        // the end of that slot today; e.g. at 13:xx xgPosition is 2 and the target is 15:00, and
        // before 10:00 it is slot 0 ending at 10:00.
        if (taskXg != null) {
            taskXg!!.cancel(true)
        }
        val endTime: Long
        var curHour = 10
        val hour = hour()
        if (hour>=20) {
            xgPosition = 4
            curHour = 24
        } else if (hour >= 15) {
            xgPosition = 3
            curHour = 20
        } else if (hour >= 12) {
            xgPosition = 2
            curHour = 15
        } else if (hour >= 10) {
            xgPosition = 1
            curHour = 12
        } else {
            xgPosition=0
        }
        val date = String.format("%s %d:00:00", toStr(timeInMillis(), getYMD()), curHour)
        endTime = toLong(date)
        // Ticks every 1000 ms for the remaining time from now to endTime, replacing any earlier
        // countdown.
        taskXg=DelayExecutor.time(CountDownObserver(this), 1000, endTime - timeInMillis(), true)
    }

    fun autoPlayBanner() {
        banner?.startAutoPlay()
    }

    fun stopPlayBanner() {
        banner?.stopAutoPlay()
    }

    lateinit var dateAdapter: DateAdapter
    lateinit var menuAdapter: HomeMenuAdapter
    lateinit var specialAdapter: SpecialAdapter
    lateinit var flashSaleAdapter: FlashSaleAdapter

    fun getSearchType(): String {
        val h = hour()
        // Uses the same hour boundaries as timeDown, so the result equals 6 + xgPosition: before
        // 10 gives 6, 10 to 11 gives 7, 12 to 14 gives 8, 15 to 19 gives 9, 20 and later gives 10.
        return (if (h < 20) { if (h>=15) 9 else {if(h >= 12) 8 else {if (h >= 10) 7 else 6}}} else 10).toString()
    }

    /**
     * 判断是否需要隐藏浮动按钮
     */
    fun fabVisible(dy: Int) {

        // The button is toggled only when its tag is a Boolean and the scroll exceeds 10px;
        // downward scroll hides it, upward scroll shows it again.
        if (fab.getTag() is Boolean && Math.abs(dy) > 10){
            if (dy>0 && fab.visibility == View.VISIBLE){ //处于显示状态 且向下滚动
                fab.visibility = View.GONE

            }else if (dy<0 && fab.visibility == View.GONE){
                fab.visibility = View.VISIBLE
            }
        }

    }
    fun scrollTop(){
        try {
            // Sets the app bar behavior's offset to 0, expanding the bar, then hides the button
            // and floating image; any exception, such as non-Coordinator layout params, is printed
            // instead of thrown.
            val b = (indexAppBarLayout.getLayoutParams() as CoordinatorLayout.LayoutParams).getBehavior();

            if (b is AppBarLayout.Behavior) {
                b.setTopAndBottomOffset(0);
            }
            fab.visibility = View.GONE
            picIv.visibility = View.GONE
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
