/*
 * Extends RecyclerView with paged loading: touch releases and scroll-state changes run
 * checkIsLoading, which, once the last item is visible, shows a footer with a looping animation
 * and asks the OnRefreshListener for the next page. With a preload count, it asks earlier and
 * shows no footer. The host reports back through loadMoreComplete, loadMoreEnd or loadMoreFailed,
 * which remove or relabel the footer and stop the animator. The flags isMove, isLoading, isMoreEnd
 * and isPreload gate tryLoading, so no new load starts while one is pending. One empty-state view
 * is reused for the loading, error and no-data states, and refresh builds a paged HTTP request
 * from an OnBindListener.
 */
package org.alnotia.core.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

import org.alnotia.async.DelayExecutor
import org.alnotia.core.R
import org.alnotia.http.HttpRequest
import org.alnotia.http.callback.RequestCallback

open class RecyclerViewX(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * True from finger down until up or cancel; while set, tryLoading refuses, so scroll-state
     * changes during a drag never start a load and the check waits for the release.
     */
    private var isMove = false
    private var yDown = 0f
    var isLoading = false
    var isMoreEnd = false
    /**
     * Once compatNestedScrollView sets this, checkIsLoading does nothing and a touch release
     * checks the scroll view's offset instead.
     */
    private var compatView: View? = null//兼容
    /**
     * Set when the preload branch has asked for data without showing the footer; tryLoading
     * refuses until loadMoreComplete clears it.
     */
    private var isPreload = false

    var mOnRefreshListener: OnRefreshListener? = null
    var onBindListener: OnBindListener<*>? = null

    /**
     * Typed as the quick adapter so footer and empty-view calls are available; assigning it also
     * installs it on the view.
     */
    var adapter: BaseQuickAdapter<*, *>? = null
        set(value) {
            field = value
            setAdapter(value)
        }
    var defaultPageNumber: Int = 1
    /**
     * Starts at defaultPageNumber; refresh sends it as the page parameter, and isRefresh is true
     * only while the two are equal.
     */
    var pageNumber = defaultPageNumber

    /**
     * Inflated once and moved between states; its animView and loadTv children are fetched with
     * !!, so the layout must contain both.
     */
    private var mLoadMoreView: View
    private var noMsgView: View

    private var isLoadMoreEnabled = true
    /**
     * Sweeps 0 to 255 and back to 0 each cycle; setupLoadAnim makes it loop without end at 700 ms
     * per cycle.
     */
    private val loadMoreAnimator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 255.0f, 0.0f)

    var loadTxt = "加载中..."
    var errorHint = "数据异常，请联系管理员"
    /**
     * Number of items before the end at which an early onLoadMore fires; -1, or any value of 0 or
     * below, turns it off.
     */
    private var preload = -1 //默认-1 关闭预加载

    init {
        if (attrs != null) {
            // Only loadMoreEnable is read, defaulting to true; the typed array must be recycled
            // after reading.
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewX)
            isLoadMoreEnabled = attributes.getBoolean(R.styleable.RecyclerViewX_loadMoreEnable, true)
            attributes.recycle()
        }
        setHasFixedSize(true)
        // Fires on every scroll-state change, including settling after a fling, so a load can
        // start once the list stops at the end.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                checkIsLoading()
            }
        })
        // Both views are inflated without a parent, so layout params are set by hand: the empty
        // view fills the list, the footer wraps its height.
        noMsgView = LayoutInflater.from(context).inflate(R.layout.app_include_no_msg, null)
        noMsgView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mLoadMoreView = LayoutInflater.from(context).inflate(R.layout.app_loading_more_view, null)
        mLoadMoreView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // RecyclerView's constructor may already have set a manager from the layoutManager XML
        // attribute; the vertical LinearLayoutManager is only a fallback.
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context)
        }
        setupLoadAnim()
        mOnRefreshListener = RefreshListener(this)
    }

    private fun setupLoadAnim() {
        loadMoreAnimator.duration = 700
        loadMoreAnimator.interpolator = LinearInterpolator()
        loadMoreAnimator.repeatCount = ValueAnimator.INFINITE
        loadMoreAnimator.addUpdateListener(LoadAnimUpdateListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The footer animation stopped at detach is started again while the footer still shows it.
        if (mLoadMoreView.parent != null && mLoadMoreView.findViewById<View>(R.id.animView)?.visibility == View.VISIBLE && ! loadMoreAnimator.isStarted) {
            loadMoreAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // The animator repeats without end, so it is cancelled here to stop update callbacks once
        // the view leaves the window.
        if (loadMoreAnimator.isRunning || loadMoreAnimator.isStarted) {
            loadMoreAnimator.cancel()
        }
        super.onDetachedFromWindow()
    }

    private fun startLoadMore() {
        adapter?.let {
            isLoading = true
            // The footer is added only when absent; a view can have only one parent, so it is
            // first removed from any earlier one.
            if (it.footerLayout == null || it.footerLayout !!.indexOfChild(mLoadMoreView) == - 1) {
                (mLoadMoreView.parent as ViewGroup?)?.removeView(mLoadMoreView)
                it.addFooterView(mLoadMoreView)
            }
            // Clears a retry listener left by loadMoreFailed, so taps on the loading footer do
            // nothing.
            mLoadMoreView.setOnClickListener(null)
            val animView = mLoadMoreView.findViewById<View>(R.id.animView)!!
            animView.visibility = View.VISIBLE
            val loadTv = mLoadMoreView.findViewById<TextView>(R.id.loadTv)!!
            loadTv.text = loadTxt
            if (! loadMoreAnimator.isStarted) {
                loadMoreAnimator.start()
            }
            // Scrolls toward the end so the newly added footer comes into view.
            smoothScrollToPosition(it.itemCount)
            if (! isPreload) {//预加载不调用
                mOnRefreshListener?.onLoadMore()
            }
        }
    }

    /**
     * Reads the last visible position from whichever manager is set; with 20 items, lastItem 19
     * passes 19 >= 20 - 1 and starts the footer load.
     */
    private fun checkIsLoading() {
        if (compatView == null && isLoadMoreEnabled) {
            if (tryLoading()) {
                layoutManager?.let {
                    var lastItem = 0
                    when (it) {
                        is GridLayoutManager -> {
                            lastItem = it.findLastVisibleItemPosition()
                        }
                        is LinearLayoutManager -> {
                            lastItem = it.findLastVisibleItemPosition()
                        }
                        is StaggeredGridLayoutManager -> {
                            // Staggered grids report one last position per span; the largest is
                            // used.
                            val positions = IntArray(it.spanCount)
                            it.findLastVisibleItemPositions(positions)
                            if (positions.isNotEmpty()) {
                                lastItem = positions.maxOrNull() !!
                            }
                        }
                    }
                    // Lists of three or fewer items never load more.
                    if (it.itemCount > 3) {
                        if (lastItem >= it.itemCount - 1 && it.itemCount >= it.childCount) {
                            startLoadMore()
                        } else if (preload != - 1 && preload > 0 && lastItem >= it.itemCount - 1 - preload && it.itemCount >= it.childCount - preload) {
                            isPreload = true
                            mOnRefreshListener?.onLoadMore()
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads when the content's bottom is in view: child height 2000 with scrollY 1200 and height
     * 800 gives 2000 <= 2000.
     */
    private fun compatScrollViewLoading(scrollView: NestedScrollView) {
        if (scrollView.getChildAt(0) != null) {
            val childAt = scrollView.getChildAt(0)
            if (childAt.measuredHeight <= scrollView.scrollY + scrollView.height) {
                if (tryLoading()) {
                    startLoadMore()
                }
            }
        }
    }

    /**
     * Every guard must hold: no finger down, not ended, no load or preload pending, a listener,
     * manager and adapter set, and at least one item and one laid-out child.
     */
    fun tryLoading(): Boolean {
        return ! isMove && ! isMoreEnd && ! isLoading && ! isPreload && mOnRefreshListener != null && layoutManager != null && adapter != null && adapter !!.itemCount > 0 && layoutManager !!.childCount > 0
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                yDown = ev.y
                isMove = true
            }
            MotionEvent.ACTION_MOVE -> isMove = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isMove = false
                // A drop in y of at least 10 px means the finger moved upward, e.g. down at 500
                // and up at 485; downward drags never check.
                if (yDown - ev.y >= 10) {//滑动的最小距离
                    var compatView = compatView
                    if (compatView !is NestedScrollView) {
                        checkIsLoading()
                    } else {
                        compatScrollViewLoading(compatView)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Sets isMoreEnd whatever isShow is, which blocks tryLoading. With isShow, the footer stays,
     * showing hint with its animation hidden; otherwise loadMoreComplete removes the footer before
     * the flag is set.
     */
    fun loadMoreEnd(isShow: Boolean = true, hint: String = "没有更多数据了") {
        adapter?.let {
            if (isShow) {
                if (it.footerLayout == null || it.footerLayout !!.indexOfChild(mLoadMoreView) == - 1) {
                    mLoadMoreView.setOnClickListener(null)
                    (mLoadMoreView.parent as ViewGroup?)?.removeView(mLoadMoreView)
                    // Appended after any footers already present, at index footerLayoutCount.
                    it.addFooterView(mLoadMoreView, it.footerLayoutCount)
                }
                val loadTv = mLoadMoreView.findViewById<TextView>(R.id.loadTv)!!
                loadTv.text = hint
                val animView = mLoadMoreView.findViewById<View>(R.id.animView)!!
                animView.visibility = View.GONE
            } else {
                loadMoreComplete()
            }
        }
        if (loadMoreAnimator.isRunning || loadMoreAnimator.isStarted) {
            loadMoreAnimator.cancel()
        }
        isMoreEnd = true
    }

    /**
     * Reuses the ended state, so scrolling cannot start a load; only the retry listener set
     * afterwards reacts to a tap on the footer.
     */
    fun loadMoreFailed(hint: String = "加载失败，点击重新加载") {
        loadMoreEnd(true, hint)
        mLoadMoreView.setOnClickListener(LoadMoreRetryListener(this))
    }

    /**
     * Clears isPreload first, so a finished preload unblocks tryLoading even after the list has
     * ended; when ended, the footer showing the end hint stays in place.
     */
    fun loadMoreComplete() {
        isPreload = false
        if (isMoreEnd) {
            return
        }
        removeLoadMore()
        // The rest of completion is handed to LoadMoreCompleteTask after a 200 ms delay.
        DelayExecutor.delay(LoadMoreCompleteTask(this), 200)
    }

    fun removeLoadMore() {
        adapter?.let { if (it.footerLayout != null && it.footerLayout !!.indexOfChild(mLoadMoreView) != - 1) it.removeFooterView(mLoadMoreView) }
        if (loadMoreAnimator.isRunning || loadMoreAnimator.isStarted) {
            loadMoreAnimator.cancel()
        }
    }

    fun isRefresh(): Boolean {
        return pageNumber == defaultPageNumber
    }

    /**
     * Stores the listener even when it is null or startRefresh is false; a request is sent only
     * for a non-null listener with startRefresh.
     */
    open fun <T> refresh(onBindListener: OnBindListener<T>?, startRefresh: Boolean = true) {
        this.onBindListener = onBindListener
        if (onBindListener != null) {
            if (startRefresh) {
                val builder: HttpRequest.RequestBuilder = HttpRequest.RequestBuilder(onBindListener.url())
                onBindListener.params(builder, isRefresh())
                // page and page_size are added only when params did not set them, so a request
                // defaults to pageNumber and 10 items per page.
                if (! builder.container("page")) {
                    builder.addParams("page", pageNumber)
                }
                if (! builder.container("page_size")) {
                    builder.addParams("page_size", 10)
                }
                builder.enqueue(RefreshCallback(this, onBindListener))
            }
        }
    }

    /**
     * Like loadError and noData, it clears the data so the adapter shows its empty view, fills in
     * noMsgView, and attaches it only if it is not already the empty view, detaching it from any
     * old parent first.
     */
    fun reload() {
        adapter?.let {
            it.setNewData(null)
            val refreshBtn = noMsgView.findViewById<View>(R.id.refreshBtn)!!
            refreshBtn.visibility = View.GONE
            val hintErrorTv = noMsgView.findViewById<TextView>(R.id.hintErrorTv)!!
            hintErrorTv.text = "开始加载..."
            val progressBar = noMsgView.findViewById<View>(R.id.progressBar)!!
            progressBar.visibility = View.VISIBLE
            if (it.emptyView != noMsgView) {
                (noMsgView.parent as ViewGroup?)?.removeView(noMsgView)
                it.emptyView = noMsgView
            }
        }
    }

    fun loadError(hintTxt: String) {
        adapter?.let {
            it.setNewData(null)
            noMsgView.findViewById<View>(R.id.refreshBtn)!!.setOnClickListener(RefreshClickListener(this, hintTxt))
            val refreshBtn = noMsgView.findViewById<View>(R.id.refreshBtn)!!
            refreshBtn.visibility = View.VISIBLE
            val hintErrorTv = noMsgView.findViewById<TextView>(R.id.hintErrorTv)!!
            hintErrorTv.text = hintTxt
            val progressBar = noMsgView.findViewById<View>(R.id.progressBar)!!
            progressBar.visibility = View.GONE
            if (it.emptyView != noMsgView) {
                (noMsgView.parent as ViewGroup?)?.removeView(noMsgView)
                it.emptyView = noMsgView
            }
        }
    }

    /**
     * Refresh and load-more share one completion path.
     */
    fun refreshComplete() {
        loadMoreComplete()
    }

    fun refresh() {
        mOnRefreshListener?.onRefresh()
    }

    fun noData() {
        adapter?.let {
            it.setNewData(null)
            val refreshBtn = noMsgView.findViewById<View>(R.id.refreshBtn)!!
            refreshBtn.visibility = View.GONE
            val hintErrorTv = noMsgView.findViewById<TextView>(R.id.hintErrorTv)!!
            hintErrorTv.text = "没有相关记录"
            val progressBar = noMsgView.findViewById<View>(R.id.progressBar)!!
            progressBar.visibility = View.GONE
            if (it.emptyView != noMsgView) {
                (noMsgView.parent as ViewGroup?)?.removeView(noMsgView)
                it.emptyView = noMsgView
            }
        }
    }

    /**
     * Turns off the list's own end detection and hands scroll tracking to the given scroll view.
     */
    fun compatNestedScrollView(nestedScrollView: NestedScrollView) {
        isLoadMoreEnabled = false
        compatView = nestedScrollView
        nestedScrollView.setOnScrollChangeListener(NestedScrollListener(this, nestedScrollView))
    }

    /**
     * Also re-enables load-more, overriding loadMoreEnable(false) or the XML attribute; the
     * default -1 turns preloading off.
     */
    fun setOnRefreshListener(listener: OnRefreshListener, preloadNumber: Int = - 1) {
        mOnRefreshListener = listener
        preload = preloadNumber
        loadMoreEnable(true)
    }

    fun setPreloadNumber(preloadNumber: Int) {
        preload = preloadNumber
    }

    fun loadMoreEnable(isLoad: Boolean) {
        isLoadMoreEnabled = isLoad
    }

    interface OnRefreshListener {
        fun onRefresh()
        fun onLoadMore()
    }

    /**
     * refresh calls url and params before sending; params receives isRefresh, so first-page
     * requests can differ.
     */
    abstract class OnBindListener<T> : RequestCallback<T>() {
        abstract fun url(): String?
        open fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        }

        abstract fun onRefresh(data: T)
        open fun onLoadMore(data: T) {}
        open fun onStart(isRefresh: Boolean, page: Int) {
        }

        open fun onEnd(isRefresh: Boolean, page: Int) {}
    }
}
