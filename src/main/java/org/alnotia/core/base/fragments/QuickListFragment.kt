/*
 * Shows a paged list as a fragment, mirroring QuickListActivity but finding its views in the
 * fragment's own view. ThemeFragment's onViewCreated calls onInitLayout, which attaches the lazily
 * built adapter and sets pull-to-refresh and load-more. A subclass's start then calls
 * refresh(listener), whose callbacks pass the first page to setData and later pages to addData.
 * Because rvXX goes through requireView, the data methods return early once the view is gone, so a
 * late reply is dropped.
 */
package org.alnotia.core.base.fragments

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import android.graphics.drawable.ColorDrawable
import com.jalvonia.www.R
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

/**
 * A fragment that is one paged list (layout app_quick_list, a RecyclerViewXX with id rvXX); see
 * QuickListActivity.
 */
abstract class QuickListFragment<T> : BaseFragment() {

    open val isPullRefreshEnable: Boolean = true

    open val isLoadMoreEnable: Boolean = true

    /**
     * Looked up again on each access, and throws when the fragment has no view, so use it only
     * while the view exists.
     */
    val rvXX: RecyclerViewXX
        get() = requireView().findViewById<RecyclerViewXX>(R.id.rvXX)!!

    /**
     * Built on first use, when ListAdapter's constructor calls onResultItemResId, so the subclass
     * must be able to answer by then.
     */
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
        // A call after the view is destroyed ends here rather than throwing from requireView.
        view ?: return
        rvXX.refresh()
    }

    fun setData(list: List<T>?) {
        view ?: return
        rvXX.isRefreshing = false
        // A null or empty first page shows the no-data state and leaves the old rows; otherwise
        // the rows are replaced by a mutable copy of list.
        if (list.isNullOrEmpty()) rvXX.recyclerViewX.noData() else adapter.setNewData(list.toMutableList())
    }

    fun addData(list: List<T>?) {
        view ?: return
        // A null or empty page marks that there is nothing more to load.
        if (list.isNullOrEmpty()) rvXX.recyclerViewX.loadMoreEnd() else adapter.addData(list)
    }

    fun onItemClick(handler: (View, Int, T) -> Any?) {
        adapter.onItemClick { view, position, item -> handler(view, position, item) }
    }

    /** Clicks on the row children that onBindData registered with addOnClickListener. */
    fun onClick(handler: (View, Int, T) -> Any?) {
        // When getItem gives null for the position, handler is not called.
        adapter.setOnItemChildClickListener { _, view, position -> adapter.getItem(position)?.let { handler(view, position, it) } }
    }

    fun addAdapterHeader(header: View) {
        adapter.addHeaderView(header)
    }

    /** A 1px line of [color] between the rows. */
    fun setupDividerLine(@ColorInt color: Int) {
        // Reuses the activity's decoration, which leaves no line below the last row.
        rvXX.addItemDecoration(QuickListActivity.DividerItemDecoration(ColorDrawable(color), 0f, 1))
    }

    private class ListAdapter<T>(private val host: QuickListFragment<T>) : BaseAdapter<T>(host.onResultItemResId()) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: T, viewType: Int) =
                host.onBindData(holder, position, itemData, viewType)

        override fun onResultPadding(position: Int): Float = host.onResultItemPadding(position)
    }
}
