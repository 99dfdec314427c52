/*
 * Paging binder for InfoListActivity. It requests college/imagetext in pages of 10 for the cid the
 * activity received as its "id" parameter. A refresh resets page to 1 and replaces the adapter's
 * data. Load-more appends and stops paging on an empty or short page.
 */
package app.circle.item

import org.alnotia.http.HttpRequest
import app.main.ViewIds
import com.jr.android.newModel.CollegeInfoListModel
import com.jr.android.ui.circle.item3.InfoListActivity
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

class InfoListLoader(val activity: InfoListActivity) : RecyclerViewX.OnBindListener<CollegeInfoListModel>() {
    var page = 1
    override fun onLoadMore(model: CollegeInfoListModel) {
        if (model.data.isNullOrEmpty()) {
            activity.findViewById<RecyclerViewXX>(ViewIds.infoRv).recyclerViewX.loadMoreEnd(false)
        } else {
            activity.adapter.addData(model.data)
            // page advances only when items arrived, so the next request asks for the following
            // page.
            page++;
            // A page shorter than the page size means nothing more to load
            if (model.data.size < 10){
                activity.findViewById<RecyclerViewXX>(ViewIds.infoRv).recyclerViewX.loadMoreEnd(false)
            }
        }
    }

    override fun onRefresh(model: CollegeInfoListModel) {
        if (model.data.isNullOrEmpty()) {
            // An empty first page shows the no-data state instead of a list.
            activity.findViewById<RecyclerViewXX>(ViewIds.infoRv).recyclerViewX.noData()
        } else {
            page++
            activity.adapter.setNewData(model.data)
        }
    }

    /**
     * Example: a refresh sends page 1, and a 10-item reply moves page to 2. The first load-more
     * then asks for page 2.
     */
    override fun params(requestBuilder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        if (isRefresh)
            page = 1
        requestBuilder.binder(activity)
            .addParams("cid", activity.getParams("id",""))
            .addParams("page", page)
            .addParams("page_size", 10)
    }

    override fun url(): String {
        return "college/imagetext"
    }
}
