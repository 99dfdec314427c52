/*
 * Inflates pop_search_cir3 into a focusable popup that fills the width and wraps its height. The
 * init block sets hasSelect on the given category objects themselves, so the marks also show in
 * the caller's list. It then fills a four-column grid through the lazily built adapter and hands
 * item clicks, together with this popup and callback, to CollegeCatePickListener.
 */
package com.jr.android.ui.circle.item3

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.circle.item.CollegeCatePickListener
import app.circle.item.SearchAdapterFactory
import com.jalvonia.www.R
import com.jr.android.newModel.CollegeCateModel
import org.alnotia.core.base.BaseAdapter

/**
 * Drop-down grid of the college categories of IVMainListActivity; the one picked is marked and given
 * to [callback] (CollegeCatePickListener), then the popup closes.
 */
class SearchCir3PW(
        activity: Activity,
        val item: List<CollegeCateModel>,
        selected: CollegeCateModel?,
        callback: (CollegeCateModel) -> Unit
) : PopupWindow(LayoutInflater.from(activity).inflate(R.layout.pop_search_cir3, null),
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    /**
     * The lazy initializer is SearchAdapterFactory.INSTANCE. It first runs when init reads
     * adapter.
     */
    val adapter: Adapter by lazy(SearchAdapterFactory.INSTANCE)

    init {
        // the current category stays marked; without one, the first ("全部")
        val selectedId = selected?.id ?: item.firstOrNull()?.id
        // Only cells whose id equals selectedId are marked. For example, with selected id "7",
        // every other cell is cleared. With no selection and an empty list, nothing is marked.
        for (cate in item) cate.hasSelect = cate.id == selectedId
        val rv = contentView.findViewById<RecyclerView>(R.id.cateRv)
        rv.layoutManager = GridLayoutManager(activity, 4)
        rv.adapter = adapter
        // The copy keeps the adapter's own list apart from item, but both lists hold the same
        // category objects.
        adapter.setNewData(item.toMutableList())
        adapter.setOnItemClickListener(CollegeCatePickListener(this, callback))
        // Outside touches together with a non-null background let a touch outside the popup close
        // it. The transparent drawable keeps the layout's own look.
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** A category cell: selected ones are highlighted. */
    class Adapter : BaseAdapter<CollegeCateModel>(R.layout.item_search_cir3) {
        /**
         * The text colour follows the hasSelect marks set in init, so those marks decide which
         * cell looks picked.
         */
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: CollegeCateModel, viewType: Int) {
            holder.setText(R.id.cateTv, itemData.name)
                    .setSelect(R.id.cateTv, itemData.hasSelect)
                    .setTextColor(R.id.cateTv, Color.parseColor(if (itemData.hasSelect) "#CE8B40" else "#666666"))
        }
    }
}
