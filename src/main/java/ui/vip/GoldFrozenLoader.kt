/*
 * Supplies the request parameters, endpoint and result handling for a paged list of frozen gold
 * records shown in GoldFrozenListFragment's adapter. page holds the next page to request: a
 * refresh resets it to 1, and each result that has data advances it. The params call and the two
 * result callbacks therefore must run in that order.
 */
package ui.vip

import org.alnotia.http.HttpRequest
import app.main.ViewIds
import com.jr.android.newModel.VipGoldDetailModel
import com.jr.android.ui.vip.GoldFrozenListFragment
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

class GoldFrozenLoader(private val fragment: GoldFrozenListFragment) :
    RecyclerViewX.OnBindListener<VipGoldDetailModel>() {
    /**
     * Starts at 1 and advances only after a page that has data.
     */
    var page = 1

    override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        if (isRefresh)
            page = 1
        builder.binder(fragment.activity)
            .addParams("type", fragment.arguments?.getInt("type", 0) ?: 0)
            .addParams("page", page)
            .addParams("size", 20)
    }

    override fun onRefresh(model: VipGoldDetailModel) {
        if (model.data.isNullOrEmpty())
            fragment.requireView().findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.noData()
        else {
            fragment.adapter.setNewData(model.data)
            page++
        }
    }

    override fun onLoadMore(model: VipGoldDetailModel) {
        if (model.data.isNullOrEmpty())
            // An empty page ends paging without advancing page.
            return fragment.requireView().findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.loadMoreEnd()
        page++
        fragment.adapter.addData(model.data)
        // Page size is 20, as in params. For example, 35 items gives 15, so loadMoreComplete runs.
        // At 40 items neither call is made here; the end of the request completes the load.
        if (fragment.adapter.data.size % 20 != 0)
            return fragment.requireView().findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.loadMoreComplete()
    }

    override fun url(): String {
        return "member/gold_coin_frozen"
    }

}
