/*
 * Opens GoodsDetailsActivity for a tapped hour-list entry, passing its Site and GoodsId.
 */
package app.home.first

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.index.first.HourListActivity

class HourListItemClickListener(private val activity: HourListActivity) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // The item is read from the activity's own adapter, not from the adapter argument, and a
        // null item opens nothing.
        activity.adapter.getItem(position)?.let {
            GoodsDetailsActivity.action(activity, it.Site, it.GoodsId)
        }
    }
}
