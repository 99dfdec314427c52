/*
 * Opens the tapped entry of the post list. Ad entries follow their route, and all other entries
 * open the goods detail screen for their site and goods id.
 */
package app.ui.remotefree

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.index.remoteFree.RemoteFreePostActivity
import com.jr.android.utils.RouteUtils

class RemoteFreeItemClickListener(
    private val activity: RemoteFreePostActivity
): BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // The item is read from the activity's adapter, not from the adapter passed in, and the
        // cast throws if that item is not a GoodsList.
        val item: com.jr.android.newModel.GoodsList = activity.adapter.getItem(position) as com.jr.android.newModel.GoodsList
        if (item.isAd == 1) {
            RouteUtils.navigation(activity, item.route)
        } else {
            // The !! throws if the activity's activity property is null at the time of the tap.
            GoodsDetailsActivity.action(activity.activity!!,item.site,item.goodsId)
        }
    }
}
