/*
 * Fills the first home tab with the home response: the banner, two menu rows, adverts, hot-word
 * and headline flippers, a notice, a floating picture, a flash-sale countdown with its time slots,
 * and the bottom list tabs. The setup methods must run in this order: onInit creates the menu
 * adapters, onInitLayout binds them and creates flashSaleAdapter, and onBindListener attaches
 * listeners and creates dateAdapter. start asks the presenter to load; it answers through
 * requestHomeSuc, which keeps the model in homeModel and compares against it on the next refresh.
 * The countdown future in taskXg, the app bar listener and banner autoplay follow the lifecycle
 * callbacks at the end.
 */
package com.jr.android.ui.index.first

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.main.ViewIds
import app.feedback.EventBusManager
import org.alnotia.async.DelayExecutor
import org.alnotia.http.JsonUtils
import org.alnotia.core.image.ImageLoader2
import org.alnotia.core.utils.ToastUtils
import org.alnotia.utils.CalendarUtils
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.ScreenUtils
import org.alnotia.utils.text.StringUtils
import app.web.HtmlLoader
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jr.android.model.HomeModel
import com.jr.android.newModel.SpecialData
import com.jr.android.newModel.XGModel
import com.jr.android.ui.adapter.DateAdapter
import com.jr.android.ui.adapter.FlashSaleAdapter
import com.jr.android.ui.adapter.HomeMenuAdapter
import com.jr.android.ui.adapter.HomeTopMenuAdapter
import com.jr.android.ui.adapter.SpecialAdapter
import com.jr.android.ui.index.HomeFragment
import com.jr.android.widget.AdvertViewGroup
import com.jr.android.widget.ArcHeaderView
import com.jr.android.widget.SpaceItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.jalvonia.www.R
import com.youth.banner.Banner
import java.util.concurrent.Future
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.MarqueeTextView
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.TabFragmentViewPager
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter
import app.home.first.*

@SuppressLint("RestrictedApi")
class FirstFragment : BaseFragment(), HomeView, LazyFragmentPagerAdapter.Laziable {
    // Assigned in onInit by casting parentFragment, so this fragment must be hosted inside a
    // HomeFragment or onInit throws ClassCastException.
    lateinit var parent: HomeFragment

    // Created in onInit with an item width of one fifth of the screen, then bound to menuRv in
    // onInitLayout.
    lateinit var menuAdapter: HomeMenuAdapter

    //topBar运营位
    lateinit var topMenuAdapter: HomeTopMenuAdapter
    // Receives the flattened list of every ad2 entry in requestHomeSuc; its card is hidden when
    // ad2 is empty.
    lateinit var specialAdapter: SpecialAdapter

    // Created in initTimeTab, which runs from onBindListener, so requestHomeSuc must not run
    // before onBindListener.
    lateinit var dateAdapter: DateAdapter

    //秒杀
    lateinit var flashSaleAdapter: FlashSaleAdapter

    /**
     * 倒计时任务
     */
    var taskXg: Future<*>? = null

    // The time slot at xgPosition, taken again after each home load that parses a flash-sale
    // model.
    var selectItem: SpecialData? = null

    //保存banner数据
    var mbareaCarousels: List<HomeModel.DataBean.CarouselBean>? = null

    // The last response applied; its carousel and hot_ttt JSON are compared with the next response
    // so the banner and hot words are rebuilt only when they change. It is assigned at the very
    // end of requestHomeSuc.
    var homeModel: HomeModel? = null

    // Read by setTabChange to choose between showing the tab indicators and showing the tab
    // subtitles.
    @JvmField var hasCollapsed = false

    // start() calls presenter.start(), so this must have been called before start.
    override fun setPresenter(presenter: HomePresenter) {
        this.presenter = presenter
    }

    /**
     * 平均分配，固定每段长度，非固定段数
     * @param source `List<T>`
     * @param splitItemNum 每段的个数
     */
    fun <T> averageAssignFixLength(source: List<T>?, splitItemNum: Int): List<List<T>> {
        // Splits source into chunks of splitItemNum, with only the last chunk shorter. Null, empty
        // or non-positive input gives an empty list; a list no longer than one chunk is returned
        // as a single chunk.
        val result: MutableList<List<T>> = ArrayList()
        if (source == null || source.isEmpty()) return result
        if (splitItemNum <= 0) return result
        if (source.size <= splitItemNum) {
            result.add(source)
        } else {
            // (先计算出余数)
            val remainder = source.size % splitItemNum
            // Rounded-up division: 5 items with splitItemNum 2 give remainder 1 and number 3, so
            // the chunks are [0,2), [2,4) and [4,5).
            val number =
                if (remainder == 0) source.size / splitItemNum else source.size / splitItemNum + 1
            for (i in 0 until number) {
                val value: List<T>
                value = if (i < number - 1) {
                    source.subList(i * splitItemNum, (i + 1) * splitItemNum)
                } else {
                    // The last chunk ends at source.size so it takes any remainder.
                    source.subList(i * splitItemNum, source.size)
                }
                result.add(value)
            }
        }
        return result
    }

    private fun initTimeTab() {
        // Each date item is a fifth of the screen width minus 36 dp of padding. On a 1080 px
        // screen at density 3 that is (1080 - 108) / 5 = 194 px.
        val dm = ScreenUtils.getScreenWidth(requireContext())
        val padding = DensityUtils.dip2px(requireContext(), 18f + 9f + 9f)
        val offset = padding.toInt()
        val itemSize = (dm - offset) / 5
        dateAdapter = DateAdapter(itemSize)
        val dateRv = requireView().findViewById<RecyclerView>(ViewIds.dateRv)
        dateRv.adapter = dateAdapter
        dateAdapter.setOnItemClickListener(CategoryItemClickListener(this))
    }

    private lateinit var presenter: HomePresenter

    // A single instance is kept so that onPause removes the same listener that onResume added.
    private val changedListener = FirstAppBarListener(this)

    // Changes visibility only on a real transition: showing happens only from GONE, so an
    // INVISIBLE view stays invisible, and hiding happens only from VISIBLE.
    fun picVisible(isShow: Boolean) {
        if (isShow) {
            val picIv = requireView().findViewById<ImageView>(ViewIds.picIv)
            if (picIv.visibility != View.GONE) {
                return
            }
            requireView().findViewById<ImageView>(ViewIds.picIv)
                .visibility = View.VISIBLE
        } else {
            val picIv = requireView().findViewById<ImageView>(ViewIds.picIv)
            if (picIv.visibility != View.VISIBLE) {
                return
            }
            requireView().findViewById<ImageView>(ViewIds.picIv)
                .visibility = View.GONE
        }
    }

    // Hands the model to the parent first, then applies each section that is present. If data is
    // null, only the parent update and the caching at the end take place.
    override fun requestHomeSuc(homeModel: HomeModel) {
        parent.setTopData(homeModel)
        val data = homeModel.data
        if (data != null) {
            //上半部分背景颜色
            if (data.carousel_bgcolor != null) {
                // Color.parseColor throws on a malformed colour string, and this call is not
                // inside a try.
                requireView().findViewById<ArcHeaderView>(ViewIds.topBg2Iv)
                    .setAllBgColor(
                        Color.parseColor(data.carousel_bgcolor.start_color),
                        Color.parseColor(data.carousel_bgcolor.end_color)
                    )
            }

            //banner
            if (this.homeModel != null
                && JsonUtils.parseToJson(this.homeModel!!.data.carousel) == JsonUtils.parseToJson(data.carousel)
            ) {
                //缓存数据相等，不设置数据
            } else {
                // Reached on the first load or when the carousel JSON differs from the cached one.
                // An identical carousel keeps the banner's current page and playback.
                requireView().findViewById<Banner>(ViewIds.banner)
                    .setImages(data.carousel?.let { it.map { it.path } })
                requireView().findViewById<Banner>(ViewIds.banner).start()
            }

            //menu
            if (data.menu != null) {
                menuAdapter.setNewData(data.menu)
            }
            //menu_top top顶部运营位
            if (data.menu_top != null) {
                topMenuAdapter.setNewData(data.menu_top)
            }
            // Runs MenuScrollTask 300 ms later with the new model, after both menu adapters have
            // received their data above.
            DelayExecutor.delay(MenuScrollTask(this, homeModel), 300)

            // Note the pairing: ad fills adContainer2 and ad1 fills adContainer1.
            if (data.ad != null) {
                requireView().findViewById<AdvertViewGroup>(ViewIds.adContainer2)
                    .init(data.ad)
            }
            if (data.ad1 != null) {
                requireView().findViewById<AdvertViewGroup>(ViewIds.adContainer1)
                    .init(data.ad1)
            }

            //热词
            if (this.homeModel != null) {
                // On a refresh the hot words are rebuilt only when their JSON changed, and the
                // click listeners are the HotFirst/HotSecond "2" variants. The first-load branch
                // below uses the Route variants instead.
                if (JsonUtils.parseToJson(this.homeModel!!.data.hot_ttt) != JsonUtils.parseToJson(data.hot_ttt)) {
                    requireView().findViewById<ViewFlipper>(ViewIds.tagVf).removeAllViews()
                    // Each flipper page shows two hot words. With an odd count the last page holds
                    // one word, and its second TextView keeps the visibility set in the layout.
                    averageAssignFixLength(data.hot_ttt, 2).forEachIndexed { _, src ->
                        var itemView = layoutInflater.inflate(
                            R.layout.item_home_tag,
                            requireView().findViewById<ViewFlipper>(ViewIds.tagVf),
                            false
                        )
                        val first = itemView.findViewById<TextView>(R.id.titleTv)
                        val last = itemView.findViewById<TextView>(R.id.titlePlusTv)
                        if (src.isNotEmpty()) {
                            first.visibility = View.VISIBLE
                            first.text = src[0].name
                        }
                        if (src.isNotEmpty() && src.size >= 2) {
                            last.visibility = View.VISIBLE
                            last.text = src[1]?.name
                        }
                        first.setOnClickListener(HotFirstClickListener2(src, this, homeModel))
                        last.setOnClickListener(HotSecondClickListener2(src, this, homeModel))
                        requireView().findViewById<ViewFlipper>(ViewIds.tagVf).addView(itemView)
                    }
                }
            } else {
                // First load: there is no cached model to compare against, so the flipper is
                // filled without removing any views.
                averageAssignFixLength(data.hot_ttt, 2).forEachIndexed { _, src ->
                    var itemView = layoutInflater.inflate(
                        R.layout.item_home_tag,
                        requireView().findViewById<ViewFlipper>(ViewIds.tagVf),
                        false
                    )
                    val first = itemView.findViewById<TextView>(R.id.titleTv)
                    val last = itemView.findViewById<TextView>(R.id.titlePlusTv)
                    if (src.isNotEmpty()) {
                        first.visibility = View.VISIBLE
                        first.text = src[0].name
                    }
                    if (src.isNotEmpty() && src.size >= 2) {
                        last.visibility = View.VISIBLE
                        last.text = src[1]?.name
                    }
                    first.setOnClickListener(HotFirstRouteClickListener(src, this, homeModel))
                    last.setOnClickListener(HotSecondRouteClickListener(src, this, homeModel))
                    requireView().findViewById<ViewFlipper>(ViewIds.tagVf).addView(itemView)
                }
            }
            // ad2 is dereferenced directly, so it must be non-null in the response.
            if (data.ad2.isNotEmpty()) {
                requireView().findViewById<CardView>(ViewIds.specialCard)
                    .visibility = View.VISIBLE
                data.ad2.flatMap { it.list }
                    .run { specialAdapter.setNewData(this) }
            } else {
                requireView().findViewById<CardView>(ViewIds.specialCard)
                    .visibility = View.GONE
            }
            //倒计时
            val xgJson = if (data.ms.list.isNotEmpty()) data.ms.list[0].route.data else ""
            val xgModel = try {
                JsonUtils.moshi.adapter(XGModel::class.java).fromJson(xgJson)
            } catch (e: Exception) {
                Log.e(
                    JsonUtils::class.java.simpleName,
                    "json or class error , from  " + XGModel::class.java.simpleName + " \nerror json :" + xgJson
                )
                e.printStackTrace()
                null
            }
            if (xgModel != null) {
                // column_second_id values are slot start hours; toInt throws outside the try if
                // one is not numeric.
                timeDown(xgModel.children.map { it.column_second_id.toInt() })
                dateAdapter.setNewData(xgModel.children)
                // xgPosition is recomputed only when timeDown starts a new task; while a countdown
                // is running, the previous value is reused.
                selectItem = dateAdapter.getItem(xgPosition)
                dateAdapter.selectPosition = xgPosition
                requireView().findViewById<RecyclerViewX>(ViewIds.flashSaleRv).refresh()
            }

            try {
                // Headlines are shown only when the notice container's tag reads as "true", hot_tt
                // is non-empty, and its first name is not empty. Any exception in this block hides
                // the headline group instead of failing the whole update.
                if (requireView().findViewById<LinearLayout>(ViewIds.noticeContainer).tag.toString()
                        .toBoolean()
                    && data.hot_tt.size > 0
                    && !StringUtils.isEmpty(data.hot_tt[0].name)
                ) {
                    run {
                        requireView().findViewById<ViewFlipper>(ViewIds.headlinesVf).removeAllViews()
                        data.hot_tt.forEachIndexed { index, value ->
                            var itemView = layoutInflater.inflate(
                                R.layout.item_headlines,
                                requireView().findViewById<ViewFlipper>(ViewIds.headlinesVf),
                                false
                            )
                            // Each headline view stores its index in hot_tt as its tag; the click
                            // listener itself receives the whole data object.
                            itemView.tag = index
                            val tagTv = itemView.findViewById<TextView>(R.id.tagTv)
                            val titleTv = itemView.findViewById<TextView>(R.id.titleTv)
                            tagTv.visibility = View.GONE
                            HtmlLoader.fromHtml(value.name).into(titleTv)
                            itemView.setOnClickListener(
                                HeadlineClickListener(
                                    data,
                                    this@FirstFragment,
                                    homeModel
                                )
                            )
                            requireView().findViewById<ViewFlipper>(ViewIds.headlinesVf)
                                .addView(itemView)
                        }
                        requireView().findViewById<Group>(ViewIds.headlinesGroup)
                            .visibility = View.VISIBLE
                    }
                } else {
                    requireView().findViewById<Group>(ViewIds.headlinesGroup)
                        .visibility = View.GONE
                }
            } catch (e: Throwable) {
                requireView().findViewById<Group>(ViewIds.headlinesGroup).visibility =
                    View.GONE
                e.printStackTrace()
            }
            //公告信息
            data.hot?.also {
                if (it.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(ViewIds.noticeContainer).visibility =
                        View.VISIBLE
                    requireView().findViewById<MarqueeTextView>(ViewIds.noticeTv)
                        .text = it[0].name
                }
            }
            // The floating picture is looked up through the activity's view tree, not through
            // requireView(), and the load is skipped when the activity is gone or the path is
            // empty.
            data.float_ad?.also { float_ad ->
                activity?.also {
                    if (!StringUtils.isEmpty(float_ad.path)) {
                        ImageLoader2.loadCommonImage(
                            it,
                            float_ad.path,
                            it.findViewById(ViewIds.picIv)
                        )
                    }
                }
            }

            //func 底部tab展示
            data.func?.also {
                if (it.isEmpty()) {
                    // This returns from the lambda only. With an empty func list no tabs are
                    // built, but the rest of the home data is still applied.
                    return@also
                }
                // The pager and tabs are built only while the pager has no pages, so a later
                // refresh with a different func list leaves the existing tabs untouched.
                if (requireView().findViewById<TabFragmentViewPager>(ViewIds.tabFvp).count
                    <= 0
                ) {
                    //加载内容
                    requireView().findViewById<TabFragmentViewPager>(ViewIds.tabFvp)
                        .setupData(
                            childFragmentManager,
                            HomeChildListFragment::class.java,
                            it.size,
                            HotBundleBinder(it)
                        )
                    //关联tab
                    requireView().findViewById<TabLayout>(ViewIds.tabLayout)
                        .setupWithViewPager(requireView().findViewById<TabFragmentViewPager>(ViewIds.tabFvp))
                    // setupWithViewPager creates default tabs from the pager. They are removed
                    // here so that only the custom tabs added below remain, one per func entry and
                    // in list order.
                    if (requireView().findViewById<TabLayout>(ViewIds.tabLayout).childCount > 0) {
                        requireView().findViewById<TabLayout>(ViewIds.tabLayout)
                            .removeAllTabs()
                    }
                    it.forEach { hotBean ->
                        val tab = requireView().findViewById<TabLayout>(ViewIds.tabLayout)
                        val inflate =
                            layoutInflater.inflate(
                                R.layout.layout_type, requireView().findViewById(ViewIds.tabLayout), false
                            )
                        //初始化自定义布局
                        val titleTv = getView(R.id.titleTv, inflate) as TextView
                        val subTitleTv = getView(R.id.subTitleTv, inflate) as TextView
                        val indicator = getView(R.id.indicatorTv, inflate) as TextView
                        titleTv.text = hotBean.name
                        subTitleTv.text = hotBean.route.title
                        indicator.visibility = View.GONE
                        tab.addTab(tab.newTab().setCustomView(inflate).also { tab ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // On API 23 and above, each custom tab view gets a transparent
                                // background.
                                tab.customView!!.background = ColorDrawable(Color.TRANSPARENT)
                            }
                        })
                    }
                }
            }

            // The countdown area is shown whenever data is present, even if no flash-sale model
            // was parsed.
            requireView().findViewById<ConstraintLayout>(ViewIds.timeCountCl)
                .visibility = View.VISIBLE
        }
        this.homeModel = homeModel
    }

    // Starts a countdown only when none is held or the held one was cancelled. Example with slots
    // [0, 10, 20]: at hour 14 xgPosition is 1 and the target is 20:00 today. At hour 21 xgPosition
    // is 2, the last slot, so the target wraps to children[0]. If the hour is below every slot,
    // indexOfLast gives -1 and the target is also children[0].
    fun timeDown(children: List<Int>) {
        if (taskXg == null || taskXg!!.isCancelled) {
            val currentHour = CalendarUtils.hour()
            xgPosition = children.indexOfLast { value -> currentHour >= value }
            val start = if (xgPosition == children.size - 1) {
                children[0]
            } else {
                children[xgPosition + 1]
            }
            var end = CalendarUtils.toLong(
                String.format(
                    "%s %d:00:00",
                    CalendarUtils.toStr(CalendarUtils.timeInMillis(), CalendarUtils.YMD),
                    start
                )
            )
            // The target time is the start hour on today's date, built as text and parsed back to
            // milliseconds.
            var now = CalendarUtils.timeInMillis()
            var duration = end - now

            //说明已经是明天凌晨了，算时差要加回来
            if (duration <= 0) {
                // When the target hour has already passed today, as in the wrap case, the end time
                // is recomputed by getMillisNextEarlyMorning(start) and the duration is measured
                // from the same now.
                end = ToastUtils.getMillisNextEarlyMorning(start)
                duration = end - now
            }
            // The returned future is kept so that later calls can see a countdown is running and
            // onDestroy can cancel it.
            taskXg = DelayExecutor.time(
                CountdownConsumer(this, children),
                1000,
                duration,
                true
            )
        }
    }

    // Needs specialAdapter and the menu adapters from onInit and flashSaleAdapter from
    // onInitLayout. It also creates dateAdapter through initTimeTab.
    override fun onBindListener() {
        onClick(
            FirstFragmentViewClickListener(this), *intArrayOf(
                R.id.noticeTv,
                R.id.closeTv,
                R.id.moreContainer,
                R.id.picIv
            )
        )
        requireView().findViewById<TabLayout>(ViewIds.tabLayout)
            .addOnTabSelectedListener(FirstTabSelectedListener(this))
        initTimeTab()
        requireView().findViewById<CoordinatorLayout>(ViewIds.coordinatorLayout)
            .setOnTouchListener(FirstTouchListener2(this))
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)
            .setOnRefreshListener(FirstRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)
            .setEnableLoadMore(false)
        specialAdapter.setOnItemClickListener(
            FirstSpecialItemClickListener(
                this
            )
        )
        menuAdapter.setOnItemClickListener(
            FirstMenuItemClickListener(
                this
            )
        )
        topMenuAdapter.setOnItemClickListener(
            FirstTopMenuItemClickListener(
        this
            )
        )
        //秒杀
        flashSaleAdapter.setOnItemClickListener(FirstFlashSaleItemClickListener(this))
    }

    // When collapsed, every tab hides its subtitle as INVISIBLE, keeping its space, and only the
    // selected tab shows its indicator. When expanded, subtitles are shown and all indicators are
    // hidden. customView!! relies on every tab having been built with a custom view.
    fun setTabChange() {
        val c = requireView().findViewById<TabLayout>(ViewIds.tabLayout).tabCount
        for (i in 0 until c) {
            val tab = requireView().findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(i)
            if (tab != null) {
                val subTitleTv = getView(R.id.subTitleTv, tab.customView!!) as TextView
                val indicator = getView(R.id.indicatorTv, tab.customView!!) as TextView
                if (requireView().findViewById<TabLayout>(ViewIds.tabLayout).selectedTabPosition == i) {
                    indicator.visibility =
                        if (hasCollapsed) View.VISIBLE else View.GONE
                    subTitleTv.visibility =
                        if (hasCollapsed) View.INVISIBLE else View.VISIBLE
                } else {
                    indicator.visibility = View.GONE
                    subTitleTv.visibility =
                        if (hasCollapsed) View.INVISIBLE else View.VISIBLE
                }
            }
        }
    }

    // Maps the current hour to a hint: below 10 gives "6", 10–11 gives "7", 12–14 gives "8", 15–19
    // gives "9", and 20 or later gives "10". For example, hour 13 gives "8".
    fun getSearchType(): String {
        val hour = CalendarUtils.hour()
        var hourHint = "10"
        if (hour < 20) {
            hourHint = when {
                hour >= 15 -> {
                    "9"
                }
                hour >= 12 -> {
                    "8"
                }
                hour >= 10 -> {
                    "7"
                }
                else -> {
                    "6"
                }
            }
        } else {
            hourHint = "10"
        }
        return hourHint
    }

    // Runs before onInitLayout and onBindListener, which use the adapters created here. activity!!
    // throws if the fragment is not attached.
    override fun onInit() {
        parent = parentFragment as HomeFragment
        // The constructed presenter is not stored here; the presenter field is assigned only
        // through setPresenter.
        HomePresenterImpl(this, this)
        EventBusManager.addListener(this, FirstFragmentActionHandler(this), "doubleIndex")
        val dm = ScreenUtils.getScreenWidth(activity!!)
        // Menu items are a fifth of the screen width: 1080 px gives 216 px.
        val offset = (dm / 5).toInt()
        menuAdapter = HomeMenuAdapter(offset)
        topMenuAdapter = HomeTopMenuAdapter(offset)
        specialAdapter = SpecialAdapter()
    }

    override fun showDialog(content: String) {
    }

    // Called when loading ends; it stops the pull-to-refresh indicator started by the user's
    // refresh.
    override fun hideDialog() {
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishRefresh()
    }

    // Starts the home request and refreshes the flash-sale list, passing FlashSaleCallback with
    // the flag false.
    override fun start() {
        presenter.start()
        requireView().findViewById<RecyclerViewX>(ViewIds.flashSaleRv).refresh(FlashSaleCallback(this), false)
    }

    fun stopPlayBanner() {
        requireView().findViewById<Banner>(ViewIds.banner)?.stopAutoPlay()
    }

    fun autoPlayBanner() {
        requireView().findViewById<Banner>(ViewIds.banner)?.startAutoPlay()
    }

    // Resets the app bar offset to 0, then scrolls the current child list to the top. A new drag
    // callback is installed on every call, and any exception, such as a behavior of another type,
    // is printed and swallowed.
    fun scrollTop() {
        try {
            val refWidth = requireView().findViewById<AppBarLayout>(ViewIds.indexAppBarLayout)
            val appNavLp = refWidth.layoutParams as CoordinatorLayout.LayoutParams
            val appBarLayoutBehavior = appNavLp.behavior as AppBarLayout.Behavior
            val appLintBarBehavior = appBarLayoutBehavior
            val appDragCallback = AppBarDragCallback()
            appLintBarBehavior.setDragCallback(appDragCallback)
            if (appLintBarBehavior is AppBarLayout.Behavior) {
                val behavior = appLintBarBehavior
                behavior.setTopAndBottomOffset(0)
            }
            val currentFragment = requireView().findViewById<TabFragmentViewPager>(ViewIds.tabFvp)
                .currentFragment as HomeChildListFragment?
            if (currentFragment != null) {
                currentFragment.scrollToTop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.item_fragment_index_first_3
    }

    // TopHeightRunnable runs once, just before bannerContainer is next drawn, when its measured
    // size is available.
    override fun onInitLayout() {
        val appTopConstraintLayout =
            requireView().findViewById<CardView>(ViewIds.bannerContainer)
        OneShotPreDrawListener.add(
            appTopConstraintLayout, TopHeightRunnable(
                appTopConstraintLayout,
                this@FirstFragment
            )
        )
        requireView().findViewById<Banner>(ViewIds.banner).setImageLoader(BannerImageLoader2())
        //设置banner样式
        requireView().findViewById<Banner>(ViewIds.banner).setBannerStyle(1)
        //设置指示器位置（当banner模式中有指示器时）
        requireView().findViewById<Banner>(ViewIds.banner).setIndicatorGravity(6)
        //设置点击事件
        requireView().findViewById<Banner>(ViewIds.banner).setOnBannerListener(BannerClickListener2(this))
        //监听Banner切换事件
        requireView().findViewById<Banner>(ViewIds.banner)
            .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Each banner page pushes its start and end colours to the parent and to the top
                // background. It reads the cached homeModel, so it does nothing until a response
                // has been stored; parse errors or an index past the carousel are caught.
                override fun onPageSelected(position: Int) {
                    homeModel?.data?.carousel?.apply {
                        if (!this.isNullOrEmpty()) {
                            try {
                                parent.setFirstColor(
                                    *intArrayOf(
                                        Color.parseColor(this[position].start_color),
                                        Color.parseColor(
                                            this[position].end_color
                                        )
                                    )
                                )
                                requireView().findViewById<ArcHeaderView>(ViewIds.topBg2Iv)
                                    .setColor(
                                        Color.parseColor(this[position].start_color),
                                        Color.parseColor(this[position].end_color)
                                    )
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }

                }
            })
        //menu
        requireView().findViewById<RecyclerView>(ViewIds.menuRv).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The seek bar mirrors the menu's horizontal scroll. With a range of 2000 px and
                // an extent of 1080 px its max is 920, and progress follows the scroll offset.
                val hScrollLength =
                    requireView().findViewById<RecyclerView>(ViewIds.menuRv).computeHorizontalScrollExtent()
                val hScrollRange =
                    requireView().findViewById<RecyclerView>(ViewIds.menuRv).computeHorizontalScrollRange()
                val hScrollOffset =
                    requireView().findViewById<RecyclerView>(ViewIds.menuRv).computeHorizontalScrollOffset()
                requireView().findViewById<SeekBar>(ViewIds.seekBar).max = hScrollRange - hScrollLength
                // A callback with dx 0, such as after a layout pass, resets the progress to the
                // start.
                if (dx == 0) {
                    requireView().findViewById<SeekBar>(ViewIds.seekBar).progress = 0
                } else if (dx > 0 || dx < 0) {
                    requireView().findViewById<SeekBar>(ViewIds.seekBar).progress = hScrollOffset

                }
            }
        })
        requireView().findViewById<RecyclerView>(ViewIds.topMenuRv).adapter = topMenuAdapter
        // The top menu scrolls horizontally in one row and the main menu in two rows.
        requireView().findViewById<RecyclerView>(ViewIds.topMenuRv).layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        requireView().findViewById<RecyclerView>(ViewIds.menuRv).adapter = menuAdapter
        requireView().findViewById<RecyclerView>(ViewIds.menuRv).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        requireView().findViewById<RecyclerView>(ViewIds.specialRv).adapter = specialAdapter
        // Created here rather than in onInit, so onBindListener must run after this method.
        flashSaleAdapter = FlashSaleAdapter()
        requireView().findViewById<RecyclerViewX>(ViewIds.flashSaleRv).adapter = flashSaleAdapter
        requireView().findViewById<RecyclerViewX>(ViewIds.flashSaleRv).addItemDecoration(SpaceItemDecoration(
                DensityUtils.dip2px(requireContext(), 10f).toInt(), 1
            )
        )
        // Zero padding and thumb offset let the track and thumb reach both ends of the seek bar.
        requireView().findViewById<SeekBar>(ViewIds.seekBar).setPadding(0, 0, 0, 0)
        requireView().findViewById<SeekBar>(ViewIds.seekBar).thumbOffset = 0
        // A colour of 0 is fully transparent.
        appContent.setBackgroundColor(0)
    }

    // Removes the app bar listener and stops banner autoplay; onResume re-adds the same listener
    // and resumes playback.
    override fun onPause() {
        requireView().findViewById<AppBarLayout>(ViewIds.indexAppBarLayout).removeOnOffsetChangedListener(changedListener)
        stopPlayBanner()
        super.onPause()
    }
    // Cancels the countdown with interruption so it stops ticking after the fragment is destroyed.
    override fun onDestroy() {
        if (taskXg != null) {
            taskXg!!.cancel(true)
        }
        super.onDestroy()
    }

    override fun onResume() {
        requireView().findViewById<AppBarLayout>(ViewIds.indexAppBarLayout).addOnOffsetChangedListener(changedListener)
        autoPlayBanner()
        super.onResume()
    }

    // The index of the slot whose hour has most recently started. It is written by timeDown and
    // read by requestHomeSuc.
    var xgPosition = 0
}
