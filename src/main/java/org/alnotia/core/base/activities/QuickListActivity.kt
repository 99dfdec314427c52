package org.alnotia.core.base.activities

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

/**
 * A screen that is one paged list (layout app_quick_list, a RecyclerViewXX with id rvXX). Subclasses
 * give the row layout and bind each row; start() usually calls refresh(listener), whose callbacks hand
 * the pages to setData / addData.
 */
abstract class QuickListActivity<T> : BaseActivity() {

    open val isPullRefreshEnable: Boolean = true

    open val isLoadMoreEnable: Boolean = true

    val rvXX: RecyclerViewXX
        get() = findViewById<RecyclerViewXX>(R.id.rvXX)!!

    /** The frame around the list. */
    val appContent: View
        get() = findViewById(R.id.appContent) ?: rvXX

    val adapter: BaseAdapter<T> by lazy { ListAdapter(this) }

    @LayoutRes
    abstract fun onResultItemResId(): Int

    abstract fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: T, viewType: Int)

    /** Padding of each row, in pixels. */
    open fun onResultItemPadding(position: Int): Float = 0f

    override fun onResultLayoutResId(): Int = R.layout.app_quick_list

    override fun onInitLayout() {
        rvXX.adapter = adapter
        rvXX.isEnabled = isPullRefreshEnable
        rvXX.recyclerViewX.loadMoreEnable(isLoadMoreEnable)
    }

    /** Loads the first page with [listener]; its callbacks call setData / addData. */
    fun <M> refresh(listener: RecyclerViewX.OnBindListener<M>) {
        rvXX.recyclerViewX.reload()
        rvXX.refresh(listener)
    }

    /** Loads the first page again. */
    fun refresh() {
        rvXX.refresh()
    }

    fun setData(list: List<T>?) {
        rvXX.isRefreshing = false
        if (list.isNullOrEmpty()) rvXX.recyclerViewX.noData() else adapter.setNewData(list.toMutableList())
    }

    fun addData(list: List<T>?) {
        if (list.isNullOrEmpty()) rvXX.recyclerViewX.loadMoreEnd() else adapter.addData(list)
    }

    fun onItemClick(handler: (View, Int, T) -> Any?) {
        adapter.onItemClick { view, position, item -> handler(view, position, item) }
    }

    /** Clicks on the row children that onBindData registered with addOnClickListener. */
    fun onClick(handler: (View, Int, T) -> Any?) {
        adapter.setOnItemChildClickListener { _, view, position -> adapter.getItem(position)?.let { handler(view, position, it) } }
    }

    fun addAdapterHeader(header: View) {
        adapter.addHeaderView(header)
    }

    /** A 1px line of [color] between the rows. */
    fun setupDividerLine(@ColorInt color: Int) {
        rvXX.addItemDecoration(DividerItemDecoration(ColorDrawable(color), 0f, 1))
    }

    private class ListAdapter<T>(private val host: QuickListActivity<T>) : BaseAdapter<T>(host.onResultItemResId()) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: T, viewType: Int) =
                host.onBindData(holder, position, itemData, viewType)

        override fun onResultPadding(position: Int): Float = host.onResultItemPadding(position)
    }

    /** Draws [divider] ([height] px high, inset [inset] px left and right) between the rows. */
    class DividerItemDecoration @JvmOverloads constructor(
            private val divider: Drawable,
            private val inset: Float = 0f,
            private val height: Int = 1
    ) :
            RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            outRect.set(0, 0, 0, if (position in 0 until count - 1) height else 0)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft + inset.toInt()
            val right = parent.width - parent.paddingRight - inset.toInt()
            val count = parent.adapter?.itemCount ?: 0
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (parent.getChildAdapterPosition(child) !in 0 until count - 1) continue
                val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                divider.setBounds(left, top, right, top + height)
                divider.draw(c)
            }
        }
    }
}
