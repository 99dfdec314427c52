package com.jr.android.ui.share

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.share.invite.BannerAutoScrollHandler
import app.share.invite.BannerDataObserver
import app.share.invite.BannerItemClickListener
import app.share.invite.BannerTouchListener
import com.jalvonia.www.R
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.CompatViewPager

/**
 * A banner of cards in a CompatViewPager: subclasses give each card's layout and bind it; the
 * banner can turn by itself (autoScroll) and stops while it is touched, when it also keeps a
 * surrounding SwipeRefreshLayout from taking sideways drags.
 */
abstract class BannerFragment<T> : BaseFragment() {

    companion object {
        /** The message that turns the banner one card on. */
        val AUTO_SCROLL_WHAT: Int = 0x1B1

        /** Milliseconds a card stays before the banner turns by itself. */
        const val AUTO_SCROLL_DELAY = 3000L
    }

    private val dataList = ArrayList<T>()

    private val handler: Handler by lazy { BannerAutoScrollHandler(this) }

    /** Turns by itself. */
    var isAutoScroll = false

    /** Scroll speed of a page change (see onResultScrollChangeTimeNormal). */
    var scrollTimeType = 0

    /** A listener that sees the banner's touches first. */
    @JvmField var touchListener: View.OnTouchListener? = null

    /** The refresh layout around the banner, kept from sideways drags while the banner is touched. */
    @JvmField var refreshLayout: SwipeRefreshLayout? = null

    /** Whether the refresh layout may refresh when the banner lets it. */
    @JvmField var refreshEnabled = true

    val isResolveSwipeRefreshLayout: Boolean
        get() = refreshLayout != null

    val viewPager: CompatViewPager
        get() = requireView().findViewById(R.id.bannerVp)

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.fragment_banner

    @LayoutRes
    abstract fun onResultItemLayout(viewType: Int): Int

    abstract fun onBindData(position: Int, holder: BaseAdapter.BaseViewHolder, itemData: T)

    /** How the cards move as they turn (null: flat). */
    open fun onResultPageTransformer(): ViewPager.PageTransformer? = null

    /** Duration of a page change when the banner turns by itself or is let go, in ms. */
    open fun onResultScrollChangeTimeNormal(): Int = 600

    override fun onInitLayout() {
        val pager = viewPager
        val adapter = CardAdapter()
        adapter.registerDataSetObserver(BannerDataObserver(this))
        pager.adapter = adapter
        onResultPageTransformer()?.let { pager.setPageTransformer(false, it) }
        pager.setOnTouchListener(BannerTouchListener(this))
    }

    fun getItem(position: Int): T = dataList[position]

    /** Shows [list] in place of the cards before. */
    fun setDataList(list: MutableList<T>) {
        dataList.clear()
        dataList.addAll(list)
        viewPager.adapter?.notifyDataSetChanged()
    }

    /** Calls [action] with the position, the card's data and view when a card is tapped. */
    fun onItemClick(action: (Int, T, View) -> Unit) {
        viewPager.onItemClickListener = BannerItemClickListener(this, action)
    }

    /** The card after the current one (the first after the last). */
    fun nextPosition(): Int = if (dataList.isEmpty()) 0 else (viewPager.currentItem + 1) % dataList.size

    /** The cards changed: the pager is laid out again. */
    fun refreshData() {
        view ?: return
        viewPager.requestLayout()
    }

    fun startAutoScroll() {
        handler.removeMessages(AUTO_SCROLL_WHAT)
        if (isAutoScroll && dataList.size > 1) handler.sendEmptyMessageDelayed(AUTO_SCROLL_WHAT, AUTO_SCROLL_DELAY)
    }

    fun stopAutoScroll() {
        handler.removeMessages(AUTO_SCROLL_WHAT)
    }

    override fun onDestroyView() {
        stopAutoScroll()
        super.onDestroyView()
    }

    private inner class CardAdapter : PagerAdapter() {
        override fun getCount(): Int = dataList.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context).inflate(onResultItemLayout(0), container, false)
            onBindData(position, BaseAdapter.BaseViewHolder(view), dataList[position])
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
