/*
 * Runs a keyword search of fans against "areacolor/get_fens_list", 20 items per page, sorted with
 * fixed order and sort values. The page counter is shared between params and the result callbacks.
 * Each non-empty result moves it forward, so the next request asks for the following page. For
 * example, a refresh that sends page=1 and returns items moves page to 2, and the next load-more
 * sends page=2.
 */
package app.fans

import app.main.ViewIds
import com.jr.android.model.FansModel
import com.jr.android.ui.areaFans.AreaFansSearchActivity
import org.alnotia.http.HttpRequest
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

internal class FansSearchPager(val activity: AreaFansSearchActivity) : RecyclerViewX.OnBindListener<FansModel>() {
    var page = 1
    override fun onLoadMore(model: FansModel) {
        // An empty load-more page ends paging with loadMoreEnd instead of appending, and page
        // stays the same.
        if (model.data.items.isNotEmpty()) {
            page++
            activity.mAdapter.addData(model.data.items.toMutableList())
        } else {
            activity.findViewById<RecyclerViewXX>(ViewIds.recyclerView).recyclerViewX.loadMoreEnd()
        }
    }

    override fun params(builder: HttpRequest.RequestBuilder, loadMore: Boolean) {
        if (loadMore) page = 1
        builder.binder(activity)
                .addParams("keyword", activity.getInputContent())
                .addParams("page", page)
                .addParams("page_size", 20)
                .addParams("order", "0")
                .addParams("sort", "1")
    }

    override fun onRefresh(model: FansModel) {
        if (model.data.items.isNotEmpty()) {
            page++
            activity.mAdapter.setNewData(model.data.items.toMutableList())
        } else {
            // An empty refresh result shows the no-data state and leaves page unchanged.
            activity.findViewById<RecyclerViewXX>(ViewIds.recyclerView).recyclerViewX.noData()
        }
    }

    override fun url(): String {
        return "areacolor/get_fens_list"
    }
}
