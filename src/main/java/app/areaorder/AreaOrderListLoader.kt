/*
 * Supplies the request parameters and result handling for the area-order list, loaded from
 * "areacolor/area_order". Filters come from the fragment's status and the parent's dateKey and
 * site. A refresh replaces the list, and a load-more appends to it.
 */
package app.areaorder

import com.jr.android.newModel.AreaOrderModel
import com.jr.android.ui.areaOrder.AreaOrderListFragment
import org.alnotia.http.HttpRequest
import org.alnotia.core.widgets.RecyclerViewX

internal class AreaOrderListLoader(val fragment: AreaOrderListFragment) : RecyclerViewX.OnBindListener<AreaOrderModel>() {
    override fun params(builder: HttpRequest.RequestBuilder, loadMore: Boolean) {
        // Each filter is sent only when it is non-empty, so an empty status, date or site sends no
        // key at all rather than an empty value.
        if (fragment.status.isNotEmpty()) {
            builder.addParams("status", fragment.status)
        }
        if (fragment.parent.dateKey.isNotEmpty()) {
            builder.addParams("date", fragment.parent.dateKey)
        }
        if (fragment.parent.site.isNotEmpty()) {
            builder.addParams("site", fragment.parent.site)
        }
    }

    override fun onRefresh(model: AreaOrderModel) {
        // A null data list on refresh shows the retry error message instead of replacing the list.
        model.data?.apply {
            fragment.setData(this.toMutableList())
        } ?: fragment.rvXX.recyclerViewX.loadError("加载失败，请重试")
    }

    override fun onLoadMore(model: AreaOrderModel) {
        // A null data list on load-more marks the load as failed and leaves the current rows in
        // place.
        model.data?.apply {
            fragment.addData(this.toMutableList())
        } ?: fragment.rvXX.recyclerViewX.loadMoreFailed()
    }

    override fun url(): String {
        return "areacolor/area_order"
    }
}
