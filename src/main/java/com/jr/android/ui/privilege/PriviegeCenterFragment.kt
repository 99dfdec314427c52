/*
 * Shows the privilege center: a user header with the saved amount, category tabs, a rank list and
 * a brand list that stays in step with the tabs. The presenter field is only assigned through
 * setPresenter, and start() asks it for user info, categories and the rank list. The presenter's
 * answers come back through the CenterView callbacks, which fill the views, while showDialog and
 * hideDialog only toggle the swipe-refresh spinner. Scrolling the brand list selects the tab whose
 * category name matches the first visible brand, unless tabSyncLocked is set. moveToItem scrolls
 * to a brand and can leave fromClick and targetPosition set, so the next onScrolled call can
 * finish aligning that item.
 */
package com.jr.android.ui.privilege

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.advert.banner.CenteredImageSpan
import app.main.ViewIds
import app.privilege.dialogs.AdBannerHandler
import app.privilege.dialogs.AppBarOffsetListener
import app.privilege.dialogs.BrandItemClickListener
import app.privilege.dialogs.BrandListRefreshCallback
import app.privilege.dialogs.BrandTouchListener
import app.privilege.dialogs.CenterPresenter
import app.privilege.dialogs.CenterPresenterImpl
import app.privilege.dialogs.CenterView
import app.privilege.dialogs.GoClickListener
import app.privilege.dialogs.LocationUpdateHandler
import app.privilege.dialogs.NoOpClickListener
import app.privilege.dialogs.OrderClickListener
import app.privilege.dialogs.PrivilegeIncomeDialogBinder
import app.privilege.dialogs.PrivilegeJoinCountDialogBinder
import app.privilege.dialogs.PrivilegeTabSelectListener
import app.privilege.dialogs.RankItemClickListener
import app.privilege.dialogs.RefreshListener
import app.privilege.dialogs.RequestCategoryClickListener
import app.privilege.dialogs.SaveMoneyClickListener

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.App
import com.jr.android.newModel.Bank
import com.jr.android.newModel.Category
import com.jr.android.newModel.TequanAdvModel
import com.jr.android.newModel.TequanBrandData
import com.jr.android.newModel.UserInfo
import com.jr.android.ui.adapter.Brand2Adapter
import com.jr.android.ui.adapter.PrivieveRankAdapter
import com.jr.android.utils.HttpRequestUtils
import com.jr.android.utils.LocationUtils
import com.jalvonia.www.R

import org.alnotia.core.image.ImageLoader2
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.utils.DensityUtils

import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.ImageViewCircle
import org.alnotia.core.widgets.RecyclerViewX

class PriviegeCenterFragment : BaseFragment(), CenterView {

    /**
     * Lateinit, so calling start() or any other presenter use before setPresenter has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: CenterPresenter

    override fun setPresenter(presenter: CenterPresenter) {
        this.presenter = presenter
    }

    /**
     * The content text is ignored; "showing the dialog" here only starts the refresh spinner on
     * the swipe layout.
     */
    override fun showDialog(content: String) {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = true
    }


    /**
     * Fires the user info, banner ad, category and rank requests one after another without waiting
     * for any of them, then starts the brand list's own refresh through BrandListRefreshCallback.
     */
    override fun start() {
        presenter.requestUserInfo()
        HttpRequestUtils.requestBannerAd("km", AdBannerHandler(this))
        presenter.requestCategory()
        presenter.requestRank()
        requireView().findViewById<RecyclerViewX>(ViewIds.brandRv).refresh(BrandListRefreshCallback(this), true)
    }

    override fun onInit() {
        CenterPresenterImpl(this, this)
    }

    override fun hideDialog() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
    }

    override val isShowTitle: Boolean = false

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.fragment_center_privieve


    /**
     * Both adapters are lateinit and are only created here, so onBindListener, getRankSuc and the
     * scroll callback, which all use them, must run after this method.
     */
    override fun onInitLayout() {
        ImmersionBar.with(this)
            .statusBarView(requireView().findViewById<View>(ViewIds.statusView))
            .statusBarDarkFont(true, 0.2f)
            .init()

        // Turns the empty-state container white and shows its refresh button, whose listener
        // retries the category request after a failure.
        requireView().findViewById<View>(R.id.noMsgContainer).apply {
            setBackgroundColor(Color.WHITE)
        }.findViewById<View>(R.id.refreshBtn).apply {
            visibility = View.VISIBLE
            setOnClickListener(RequestCategoryClickListener(this@PriviegeCenterFragment))
        }
        privieveRankAdapter = PrivieveRankAdapter().apply {
        }
        requireView().findViewById<RecyclerView>(ViewIds.privieveRankRv).apply {
            adapter = privieveRankAdapter
        }.also {
            it.setHasFixedSize(true)
        }
        brankAdapter = Brand2Adapter()
        requireView().findViewById<RecyclerViewX>(ViewIds.brandRv).apply {
            adapter = brankAdapter
        }

        // Runs during layout setup, so the join-count dialog can appear as soon as the screen
        // opens.
        showUpdate()

        requireView().findViewById<TextView>(ViewIds.goTv).setOnClickListener(
            GoClickListener(this))

        // The GPS prompt container takes a click listener that does nothing.
        requireView().findViewById<View>(ViewIds.locationContainer).setOnClickListener(
            NoOpClickListener.INSTANCE
        )
    }

    /**
     * GPS is checked again on each resume, so turning GPS on elsewhere hides the prompt and starts
     * location updates when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        showLocationDialog()
    }

    override fun onBindListener() {
        val swipeRefresh = requireView().findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh)
        swipeRefresh.setupAppBarLayout(requireView().findViewById<AppBarLayout>(ViewIds.indexAppBarLayout))
        requireView().findViewById<AppBarLayout>(ViewIds.indexAppBarLayout).addOnOffsetChangedListener(AppBarOffsetListener())
        requireView().findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).setOnRefreshListener(
            RefreshListener(this))
        requireView().findViewById<RecyclerViewX>(ViewIds.brandRv).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                val layoutManager = recyclerView.layoutManager
                // Tab syncing and click alignment need the first-visible and child lookups of
                // LinearLayoutManager; any other layout manager gets no handling.
                if (layoutManager !is LinearLayoutManager) return
                // Finishes a jump begun in moveToItem, with the flag cleared first so only one
                // correction happens. Example: with targetPosition 12 and first visible item 8,
                // position is 4, and if that child's top is 600 px the list scrolls down 600 px so
                // item 12 sits at the top.
                if (fromClick) {
                    fromClick = false
                    val firstIndex = layoutManager.findFirstVisibleItemPosition()
                    val position = targetPosition - firstIndex
                    if (position in 0 until layoutManager.childCount) {
                        val top = layoutManager.getChildAt(position)?.top
                        requireView().findViewById<RecyclerViewX>(ViewIds.brandRv).smoothScrollBy(
                            0, top!!)
                    }

                } else {
                    // Scroll-driven tab sync, which relies on brand positions matching adapter
                    // data indices.
                    val firstIndex = layoutManager.findFirstVisibleItemPosition()
                    // No brands have loaded or none is laid out yet, so there is nothing to match a tab against.
                    if (brankAdapter.data == null || brankAdapter.data.isEmpty() || firstIndex == RecyclerView.NO_POSITION) return
                    // Every brand item is cast to TequanBrandData; an item of another type throws
                    // ClassCastException here.
                    val itemContent = brankAdapter.data[firstIndex]
                    val name = (itemContent as TequanBrandData).name
                    // Public flag set from outside, so while it is true the list scrolls without
                    // moving the tabs.
                    if (tabSyncLocked){
                        return
                    }
                    // Skipped until categories arrive. When no category name matches, index
                    // becomes -1 and getTabAt(-1) returns null; the result is also kept in the
                    // shared index field.
                    categories?.run {
                        index = indexOfFirst {
                            it?.name.equals(name)
                        }
                        requireView().findViewById<TabLayout>(ViewIds.tabLayout).selectTab(
                            requireView().findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(index))
                    }
                }
            }
        })
        requireView().findViewById<RecyclerViewX>(ViewIds.brandRv).setOnTouchListener(BrandTouchListener(this))
        // Each item, touch and tab listener receives the fragment itself, so it can reach public
        // members such as tabSyncLocked, moveToItem and showCalculator.
        brankAdapter.setOnItemClickListener(BrandItemClickListener(this))
        privieveRankAdapter.setOnItemClickListener(
            RankItemClickListener(this))
        requireView().findViewById<ImageView>(ViewIds.orderIv).setOnClickListener(OrderClickListener(this))
        onClick(
            SaveMoneyClickListener(this)
            ,
            R.id.saveMoneyTv
        )
        requireView().findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(PrivilegeTabSelectListener(this))
    }

    var carousels: List<TequanAdvModel.DataBean.TequanBean.ListBean>? = null
    lateinit var brankAdapter: Brand2Adapter
    lateinit var privieveRankAdapter: PrivieveRankAdapter
    var userInfo: UserInfo? = null
    var alpha: Float = 0f


    override fun getAdvSuc(adv: TequanAdvModel.DataBean) {
    }

    /**
     * Keeps userInfo so showCalculator can use it later; context!! throws if the fragment is no
     * longer attached.
     */
    override fun getUserInfoSuc(userInfo: UserInfo) {
        this.userInfo = userInfo
        ImageLoader2.loadImage(context!!, userInfo.avatar, requireView().findViewById<ImageViewCircle>(ViewIds.coverIvc))
        requireView().findViewById<TextView>(ViewIds.accountTv).text = userInfo.phone
        requireView().findViewById<TextView>(ViewIds.saveMoneyTv).apply {
            val spannableString = SpannableStringBuilder()
                .append("¥").append(DensityUtils.numberSplit(userInfo.sheng_money.toDouble()))
            // Enlarges only the number, not the currency sign. Example: a formatted amount 7
            // characters long gives a builder of length 8, so the 1.5x span covers characters 1 to
            // 8.
            spannableString.setSpan(RelativeSizeSpan(1.5f), spannableString.length - DensityUtils.numberSplit(
                userInfo.sheng_money.toDouble()).length,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //当前省赚
            text = SpannedString(spannableString)
        }
    }

    var categories: List<Category>? = null

    /**
     * Hides the error state, stores the categories for scroll syncing and rebuilds every tab from
     * scratch on each success.
     */
    override fun getCategorySuc(value: List<Category>) {
        requireView().findViewById<View>(R.id.noMsgContainer).apply {
            visibility = View.GONE
        }

        categories = value
        val tabViewx = requireView().findViewById<HorizontalScrollView>(ViewIds.tabLayout)
        // Existing tabs are removed first so a refresh does not add a second set.
        if (tabViewx.childCount > 0) {
            requireView().findViewById<TabLayout>(ViewIds.tabLayout).removeAllTabs()
        }
        value.forEachIndexed { index, category ->
            val tab = this@PriviegeCenterFragment.layoutInflater.inflate(R.layout.layout_tab,
                requireView().findViewById<TabLayout>(ViewIds.tabLayout),
                false).apply {
                this.findViewById<TextView>(R.id.titleTv).also {
                    // Each title view is tagged with its tab position.
                    it.tag = index
                    it.setTextColor(Color.parseColor("#333333"))
                }.text = if (index == 0) SpannableString("  ${category.name}").apply {
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_location2)!!
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    setSpan(CenteredImageSpan(this@PriviegeCenterFragment.context, R.drawable.ic_location2),
                        0,
                        1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else category.name
                this.findViewById<TextView>(R.id.indicatorTv).setVisibility(View.GONE)
            }
            requireView().findViewById<TabLayout>(ViewIds.tabLayout).run {
                addTab(newTab().setCustomView(tab).also {
                    // From API 23 on, each custom tab view gets a transparent background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        (tab as LinearLayout).setBackground(ColorDrawable(0))
                    }
                })
            }
        }

        // Stops the spinner, which showDialog or a pull-to-refresh may have started.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
    }

    /**
     * Shows the empty-state container with the failure message, whose refresh button lets the user
     * retry.
     */
    override fun getCategoryFail(msg: String) {
        requireView().findViewById<View>(R.id.noMsgContainer).also { it.visibility = View.VISIBLE }.findViewById<TextView>(
            R.id.hintErrorTv).text = msg
    }

    override fun getRankSuc(item: List<Bank>) {
        // Replaces the whole rank list with the new items.
        privieveRankAdapter.setNewData(item)
    }

    /**
     * The last tab position found by scroll syncing; -1 when no category matched.
     */
    var index = 0

    // Set when a jump lands the target below the visible range; the next scroll callback
    // then smooth-scrolls the item at targetPosition to the top.
    private var fromClick = false
    @JvmField var tabSyncLocked = false
    /**
     * Read only while fromClick is true, to find the child to align on the next scroll callback.
     */
    @JvmField var targetPosition = 0

    /**
     * Does nothing until user info has loaded; otherwise opens the calculator dialog bound to that
     * user.
     */
    fun showCalculator(context: Context, userInfo: UserInfo?) {
        userInfo?.let {
            SearchDialogBuilder(context, R.layout.dialog_calculator)
                .size(-1, -2)
                .onInit(PrivilegeIncomeDialogBinder(this, context, it)).show()
        }
    }

    /**
     * With GPS on, hides the prompt and starts a location request handled by
     * LocationUpdateHandler; with GPS off, shows the prompt.
     */
    fun showLocationDialog() {
        if (LocationUtils.checkGps()) {
            requireView().findViewById<View>(ViewIds.locationContainer).visibility = View.GONE
            LocationUtils.start(false, LocationUpdateHandler(this))
        } else {
            requireView().findViewById<View>(ViewIds.locationContainer).visibility = View.VISIBLE
        }
    }

    fun showUpdate() {
        // An is_view value of 1 skips the dialog; any other value shows it.
        if (App.getInstance().userInfo().data.pay_info.is_view == 1) {
           return
        }
        SearchDialogBuilder(context!!, R.layout.dialog_update,R.style.appTheme_Dialog)
            .size(-1, -1).animStyle(R.style.dialogAnimScale).show(PrivilegeJoinCountDialogBinder(this))

    }

    /**
     * Picks the scroll method from where the target lies. Example: with items 5 to 9 visible,
     * index 3 or 5 jumps with scrollToPosition, index 7 smooth-scrolls by the top of child 2, and
     * index 15 jumps and sets fromClick so onScrolled can pull it to the top.
     */
    fun moveToItem(index: Int) {
        val layoutManager = requireView().findViewById<RecyclerView>(ViewIds.brandRv).layoutManager

        if (layoutManager is LinearLayoutManager) {
            val manager = layoutManager as LinearLayoutManager

            val n = manager.findFirstVisibleItemPosition()
            val m = manager.findLastVisibleItemPosition()

            when {
                index <= n -> layoutManager.scrollToPosition(index)
                index <= m -> {
                    val offset = index - n
                    if (offset >= 0 && offset <= manager.childCount) {
                        val top = layoutManager.getChildAt(offset)!!.top
                        requireView().findViewById<RecyclerViewX>(ViewIds.brandRv).smoothScrollBy(0,
                            top)
                    }
                }
                else -> {
                    // scrollToPosition only brings an item below the viewport into view, usually
                    // at the bottom, so the alignment is left to the scroll callback this jump
                    // triggers.
                    fromClick = true
                    targetPosition = index
                    layoutManager.scrollToPosition(index)
                }
            }
        }
    }
}
