/*
 * Reacts to tab changes on the post screen. The selected tab's text becomes fully opaque and an
 * unselected tab's text dims to alpha 220. Selecting a tab also stores the tab's tag as the second
 * column id and reloads the list.
 */
package app.ui.remotefree

import android.widget.TextView
import app.main.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jr.android.ui.index.remoteFree.RemoteFreePostActivity
import org.alnotia.core.widgets.RecyclerViewX

class RemoteFreeTabListener(
    private val activity: RemoteFreePostActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) =
        tab?.customView?.let{it as TextView}?.let { tv ->
            tv.setTextColor(tv.textColors.withAlpha(255))
            // This is set before refresh() so that a request built by the refresh picks up the new
            // id. A tab whose custom view is not a TextView makes the cast throw.
            activity.column_second_id = tv.tag.toString()
            activity.findViewById<RecyclerViewX>(ViewIds.recyclerView).refresh()
        } ?: Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) =
        tab?.customView?.let{it as TextView}?.let { tv ->
            tv.setTextColor(tv.textColors.withAlpha(220))
        } ?: Unit

    /**
     * Tapping the current tab again neither reloads nor restyles it.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
