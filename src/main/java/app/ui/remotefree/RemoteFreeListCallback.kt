/*
 * Feeds the paged products/list request for the post screen's RecyclerViewX and applies each
 * response to the activity's adapter. The page field is shared between building the request and
 * handling the response. params reads page, the two response handlers advance it, and onEnd always
 * stops the swipe spinner.
 */
package app.ui.remotefree

import app.main.ViewIds
import com.jr.android.newModel.GoodsListModel
import com.jr.android.newModel.SpecialDataModel
import com.jr.android.ui.index.remoteFree.RemoteFreePostActivity
import org.alnotia.http.HttpRequest
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX

class RemoteFreeListCallback(
    private val model: SpecialDataModel,
    private val activity: RemoteFreePostActivity
): RecyclerViewX.OnBindListener<GoodsListModel>() {
    var page = 1

    override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        // A refresh starts again at page 1, while a load-more sends whatever page the last
        // response left behind.
        if (isRefresh) page = 1
        builder.binder(activity.activity)
            .addParams("column_id", model.column_id)
            .addParams("column_second_id", activity.column_second_id)
            .addParams("page", page)
    }

    override fun url(): String = "products/list"

    override fun onRefresh(model: GoodsListModel) {
        // Uses the server's next page when it is given, and otherwise steps by one. For example,
        // page 3 with a null next_page becomes 4, and a value that is not numeric throws.
        page = model.next_page?.toInt() ?: (page + 1)
        val data = model.data
        if (data != null && data.size > 0) {
            activity.adapter.setNewData(data)
        } else {
            // An empty first page shows the empty state instead of clearing the adapter.
            activity.findViewById<RecyclerViewX>(ViewIds.recyclerView).noData()
        }
    }

    override fun onLoadMore(model: GoodsListModel) {
        page = model.next_page?.toInt() ?: (page + 1)
        val data = model.data
        if (data != null && data.size > 0) {
            activity.adapter.addData(data)
        } else {
            // An empty follow-up page marks the end of load-more.
            activity.findViewById<RecyclerViewX>(ViewIds.recyclerView).loadMoreEnd()
        }
    }

    override fun onEnd(success: Boolean, code: Int) {
        super.onEnd(success, code)
        //请求结束，关闭刷新
        activity.findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
    }
}
