package org.alnotia.core.widgets

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import org.alnotia.core.R
import org.alnotia.http.callback.Callback
import java.lang.reflect.Type

/* The listeners and tasks that RecyclerViewX installs on itself. */

/** Pull-to-refresh restarts from the default page; load-more asks for the next page. */
class RefreshListener(private val rv: RecyclerViewX) : RecyclerViewX.OnRefreshListener {
    override fun onRefresh() {
        rv.pageNumber = rv.defaultPageNumber
        rv.isMoreEnd = false
        rv.isLoading = false
        rv.removeLoadMore()
        request()
    }

    override fun onLoadMore() {
        rv.pageNumber++
        request()
    }

    @Suppress("UNCHECKED_CAST")
    private fun request() {
        (rv.onBindListener as RecyclerViewX.OnBindListener<Any?>?)?.let { rv.refresh(it) }
    }
}

/** Pulses the footer's loading indicator with the animator's 0..255..0 value. */
class LoadAnimUpdateListener(private val rv: RecyclerViewX) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        rv.adapter?.footerLayout?.findViewById<View>(R.id.animView)?.alpha = 0.3f + 0.7f * value / 255f
    }
}

/** A click on the "failed" footer loads the same page again. */
class LoadMoreRetryListener(private val rv: RecyclerViewX) : View.OnClickListener {
    override fun onClick(v: View) {
        v.setOnClickListener(null)
        v.findViewById<TextView>(R.id.loadTv)?.text = rv.loadTxt
        v.findViewById<View>(R.id.animView)?.visibility = View.VISIBLE
        rv.isMoreEnd = false
        rv.isLoading = true
        rv.mOnRefreshListener?.onLoadMore()
    }
}

/** Ends the loading state once the footer is gone, so the next page may be asked for. */
class LoadMoreCompleteTask(private val rv: RecyclerViewX) : () -> Unit {
    override fun invoke() {
        rv.isLoading = false
    }
}

/** The retry button of the error view: shows "loading" and refreshes. */
class RefreshClickListener(private val rv: RecyclerViewX, val hintTxt: String) : View.OnClickListener {
    override fun onClick(v: View) {
        rv.reload()
        rv.refresh()
    }
}

/** For a list inside a NestedScrollView: asks for the next page when the scroll reaches the bottom. */
class NestedScrollListener(private val rv: RecyclerViewX, private val scrollView: NestedScrollView) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = scrollView.getChildAt(0) ?: return
        if (scrollY > oldScrollY && child.measuredHeight <= scrollY + scrollView.height && rv.tryLoading()) {
            rv.isLoading = true
            rv.mOnRefreshListener?.onLoadMore()
        }
    }
}

/**
 * The request of one page: the parsed model goes to onRefresh (first page) or onLoadMore; an empty
 * answer shows "no data" or ends load-more, a failure shows the error view or the retry footer.
 */
class RefreshCallback<T>(private val rv: RecyclerViewX, private val listener: RecyclerViewX.OnBindListener<T>) : Callback<T>() {
    private val isRefresh = rv.isRefresh()
    private val page = rv.pageNumber

    override fun resultType(): Type = listener.resultType()

    override fun onStart() {
        listener.onStart(isRefresh, page)
    }

    override fun onResponse(value: T?) {
        when {
            value == null -> if (isRefresh) rv.noData() else rv.loadMoreEnd()
            isRefresh -> listener.onRefresh(value)
            else -> listener.onLoadMore(value)
        }
    }

    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        if (isRefresh) {
            rv.loadError(if (isNetworkError) "网络异常，请检查网络后重试" else rv.errorHint)
        } else {
            rv.pageNumber = page - 1
            rv.loadMoreFailed()
        }
    }

    override fun onEnd() {
        rv.loadMoreComplete()
        listener.onEnd(isRefresh, page)
    }
}
