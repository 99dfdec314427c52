/*
 * Handles taps on rows of the area order list in the operation center. It reads the tapped order
 * from the activity's adapter and, when the order allows it, opens the goods detail screen for
 * that order's goods.
 */
package ui.user.operationcenter

import android.view.View
import org.alnotia.http.JsonUtils
import lib.base.router.navigation.NavigationBuilder
import lib.base.data.params.GoodsParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jr.android.newModel.AreaOrderData
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.user.operationCenter.OperationCenterActivity

/**
 * 经营中心-区域商城订单 点击监听器
 */
class AreaOrderItemClickListener(
    val activity:OperationCenterActivity
):BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        // Reads the item from the activity's adapter, not from the adapter argument. A null item
        // makes the run block below skip, so the tap does nothing.
        val data = activity.adapter.getItem(position) as AreaOrderData?
        data?.run {
            // Only orders that are not private and are marked clickable navigate.
            if (!data.is_privacy && data.is_click){
                val bean = GoodsParams().apply {
                    site = data.site
                    goodsId = data.goods_id
                }
                // The site and goods id are serialized to JSON and passed under the key "data".
                NavigationBuilder(activity.activity, GoodsDetailsActivity::class.java)
                    .addParams("data", JsonUtils.parseToJson(bean))
                    .navigation()
            }
        }
    }
}
