/*
 * Gives the paging list its endpoint and request binding, then fills the fragment's adapter. A
 * refresh replaces the rows, and a load-more appends them.
 */
package app.main.core.ui.oil

import app.api.endpoints.ApiUrls
import app.main.ViewIds
import com.jr.android.newModel.PhoneRechargeListModel
import com.jr.android.ui.oilPreferential.PhoneRechargeFragment
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX
import org.alnotia.http.HttpRequest

/**
 * The recharge orders of PhoneRechargeFragment, page by page (order/get_phone_order).
 */
class PhoneRechargeRefreshListener(val fragment: PhoneRechargeFragment) : RecyclerViewX.OnBindListener<PhoneRechargeListModel>() {
    override fun url(): String = ApiUrls.phone_order_list

    override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        builder.binder(fragment)
    }

    override fun onRefresh(data: PhoneRechargeListModel) {
        val list = data.data
        // An empty or null first page shows the list's no-data state instead of touching the
        // adapter.
        if (list.isNullOrEmpty()) fragment.requireView().findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.noData()
        else fragment.adapter.setNewData(list)
    }

    override fun onLoadMore(data: PhoneRechargeListModel) {
        val rv = fragment.requireView().findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX
        val list = data.data
        // An empty later page ends paging; otherwise the rows are appended and the list is told
        // that loading has finished.
        if (list.isNullOrEmpty()) rv.loadMoreEnd() else {
            fragment.adapter.addData(list)
            rv.loadMoreComplete()
        }
    }
}
