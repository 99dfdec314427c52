/*
 * Drives the guess-like goods list shown in a RecyclerViewX. params shapes each products/list
 * request from fixed column ids, the fragment's page and IMEI, and a size of 10, and onRefresh or
 * onLoadMore take the parsed GoodsListModel. The page counter lives on the fragment, so params and
 * both callbacks read and write the same value. onEnd also ends the SmartRefreshLayout's
 * refreshing state.
 */
package app.home.first

import org.alnotia.http.HttpRequest
import com.jr.android.newModel.GoodsListModel
import com.jr.android.ui.index.first.GuessLikeListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.main.ViewIds
import org.alnotia.core.widgets.RecyclerViewX

class GuessLikeListLoader(private val fragment: GuessLikeListFragment) :
    RecyclerViewX.OnBindListener<GoodsListModel>() {

    override fun onEnd(success: Boolean, count: Int) {
        super.onEnd(success, count)
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)
            .finishRefresh()
    }

    override fun onLoadMore(model: GoodsListModel) {
        // A server next_page wins; without one the page just advances, so page 3 becomes 4.
        fragment.page = model.next_page?.toInt() ?: (1 + fragment.page)
        val data = model.data
        // A null or empty page on load-more marks the list as finished instead of appending.
        if (data != null && data.size > 0) {
            fragment.adapter.addData(data)
        } else {
            fragment.view!!.findViewById<RecyclerViewX>(ViewIds.rvXX)
                .loadMoreEnd()
        }
    }

    /**
     * A refresh replaces the whole adapter list, and an empty result shows the no-data state
     * instead.
     */
    override fun onRefresh(model: GoodsListModel) {
        fragment.page = model.next_page?.toInt() ?: (1 + fragment.page)
        val data = model.data
        if (data != null && data.size > 0) {
            fragment.adapter.setNewData(data)
        } else {
            fragment.view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).noData()
        }
    }

    override fun params(builder: HttpRequest.RequestBuilder, isFirst: Boolean) {
        // A first request resets to page 1, so a refresh starts over however far loading had gone.
        if (isFirst)
            fragment.page = 1
        builder.binder(fragment.activity)
            .addParams("column_id", "9")
            .addParams("column_second_id", "5")
            .addParams("page", fragment.page)
            .addParams("imei", fragment.getIMEI(fragment.context!!))
            .addParams("size", 10)
    }

    override fun url(): String {
        return "products/list"
    }
}
