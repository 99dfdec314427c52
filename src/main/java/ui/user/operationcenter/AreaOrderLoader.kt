/*
 * Pages the operation center's area order list. params() supplies the page and page size for the
 * area order endpoint, and each refresh or load-more result either fills the adapter or ends
 * loading on the list view. The page field is shared between these calls: a refresh request resets
 * it to 1, and each non-empty result advances it, so the next load-more asks for the following
 * page.
 */
package ui.user.operationcenter

import org.alnotia.http.HttpRequest
import app.main.ViewIds
import com.jr.android.newModel.AreaOrderModel
import com.jr.android.ui.user.operationCenter.OperationCenterActivity
import org.alnotia.core.widgets.RecyclerViewX

/**
 * 经营中心-区域商城订单 列表
 * AreaOrderModel
 */
class AreaOrderLoader(
    val activity:OperationCenterActivity
):RecyclerViewX.OnBindListener<AreaOrderModel>() {

    var page = 1

    override fun onLoadMore(model: AreaOrderModel) {
        // A null or empty page means there are no more rows.
        if (model.data.isNullOrEmpty()){
            activity.findViewById<RecyclerViewX>(ViewIds.orderRv).loadMoreEnd()
        } else {
            page++
            activity.adapter.addData(model.data)
            // Pages hold 10 rows: a total like 23 calls loadMoreEnd; a full page is completed when
            // the request ends.
            if (activity.adapter.data.size % 10 != 0) {
                activity.findViewById<RecyclerViewX>(ViewIds.orderRv).loadMoreEnd()
            }
        }
    }

    override fun onRefresh(model: AreaOrderModel) {
        if (model.data.isNullOrEmpty()){
            // When a refresh returns nothing, the list shows its empty state instead of clearing
            // the adapter.
            activity.findViewById<RecyclerViewX>(ViewIds.orderRv).noData()
        } else {
            // Like onLoadMore, a refresh advances page.
            page++
            activity.adapter.setNewData(model.data)
        }
    }

    override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        if (isRefresh){
            page = 1
        }
        builder.addParams("page",page).addParams("pageSize","10")
    }

    override fun url(): String {
        return "areacolor/area_order"
    }

}
