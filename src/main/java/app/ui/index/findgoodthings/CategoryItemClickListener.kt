/*
 * Matches a tapped grid category to a pager tab by comparing names with page titles, then switches
 * the pager to that tab.
 */
package app.ui.index.findgoodthings

import android.view.View
import app.main.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jr.android.ui.index.findGoodThings.FGTActivity
import org.alnotia.core.widgets.TabFragmentViewPager

/** A category of the grid shows the tab of the same name. */
class CategoryItemClickListener(private val activity: FGTActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        val item = activity.categoryAdapter.getItem(position) ?: return
        val pager = activity.findViewById<TabFragmentViewPager>(ViewIds.tabFvp)
        val pages = pager.adapter ?: return
        // The first page whose title text equals the category name wins. With names "Shoes" and
        // titles [All, Shoes], page 1 is chosen. With no match or null titles, the pager stays
        // where it is.
        val index = (0 until pages.count).firstOrNull { pages.getPageTitle(it)?.toString() == item.name } ?: return
        pager.currentItem = index
    }
}
