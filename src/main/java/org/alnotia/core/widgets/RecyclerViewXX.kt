package org.alnotia.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import org.alnotia.core.R
import org.alnotia.http.HttpRequest
import java.lang.reflect.Type

/**
 * A RecyclerViewX inside a pull-to-refresh layout: pulling reloads the first page, and the spinner
 * stops when that request ends. The list itself is [recyclerViewX].
 */
open class RecyclerViewXX @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CompatSwipeRefreshLayout(context, attrs) {

    val recyclerViewX: RecyclerViewX = RecyclerViewX(context)

    /** For a list filled without a bind listener: what a pull runs. */
    private var refreshAction: (() -> Unit)? = null

    var adapter: BaseQuickAdapter<*, *>?
        get() = recyclerViewX.adapter
        set(value) {
            recyclerViewX.adapter = value
        }

    var layoutManager: RecyclerView.LayoutManager?
        get() = recyclerViewX.layoutManager
        set(value) {
            recyclerViewX.layoutManager = value
        }

    init {
        recyclerViewX.id = generateViewId()
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewX)
            recyclerViewX.loadMoreEnable(a.getBoolean(R.styleable.RecyclerViewX_loadMoreEnable, true))
            a.recycle()
        }
        addView(recyclerViewX, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setOnRefreshListener { reload() }
    }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        recyclerViewX.addItemDecoration(decor)
    }

    /** Binds the list to its paged request; startRefresh asks for the first page now. */
    @JvmOverloads
    fun <T> refresh(onBindListener: RecyclerViewX.OnBindListener<T>?, startRefresh: Boolean = true) {
        refreshAction = null
        recyclerViewX.refresh(onBindListener?.let { EndListener(it, this) }, startRefresh)
    }

    /** A list without a request: a pull runs onRefresh, which runs now too. */
    fun refresh(onRefresh: () -> Unit) {
        refreshAction = onRefresh
        onRefresh()
    }

    /** Shows the spinner and reloads the first page. */
    fun refresh() {
        isRefreshing = true
        reload()
    }

    @JvmOverloads
    fun loadMoreEnd(isShow: Boolean = true, hint: String = "没有更多数据了") {
        recyclerViewX.loadMoreEnd(isShow, hint)
    }

    private fun reload() {
        val listener = recyclerViewX.onBindListener
        if (listener == null) {
            isRefreshing = false
            refreshAction?.invoke()
            return
        }
        if (listener !is EndListener<*>) {
            @Suppress("UNCHECKED_CAST")
            recyclerViewX.onBindListener = EndListener(listener as RecyclerViewX.OnBindListener<Any?>, this)
        }
        recyclerViewX.refresh()
    }

    /** Passes everything to the caller's listener and stops the spinner when a request ends. */
    private class EndListener<T>(val inner: RecyclerViewX.OnBindListener<T>, val layout: RecyclerViewXX) :
        RecyclerViewX.OnBindListener<T>() {
        override fun resultType(): Type = inner.resultType()
        override fun url(): String? = inner.url()
        override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) = inner.params(builder, isRefresh)
        override fun onRefresh(data: T) = inner.onRefresh(data)
        override fun onLoadMore(data: T) = inner.onLoadMore(data)
        override fun onStart(isRefresh: Boolean, page: Int) = inner.onStart(isRefresh, page)
        override fun onEnd(isRefresh: Boolean, page: Int) {
            layout.isRefreshing = false
            inner.onEnd(isRefresh, page)
        }
    }
}
