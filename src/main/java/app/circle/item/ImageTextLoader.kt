/*
 * Paging binder for the fragment's image-text list. params builds each request for url() from the
 * fragment's cid, type and cateId plus the current page. onRefresh and onLoadMore fill the
 * fragment's adapter. page restarts at 1 on refresh and advances only after a non-empty response.
 */
package app.circle.item

import org.alnotia.http.HttpRequest
import app.main.ViewIds
import com.jr.android.model.IVMainModel
import com.jr.android.ui.circle.item3.IVMainFragment
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

class ImageTextLoader(private val fragment: IVMainFragment) : RecyclerViewX.OnBindListener<IVMainModel>() {
    var page = 1

    override fun onLoadMore(model: IVMainModel) {
        if (model.data.isNullOrEmpty())
            // An empty load-more response ends paging. The fragment's view must still exist,
            // because view!! throws otherwise.
            fragment.view!!.findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.loadMoreEnd(false)
        else {
            page++
            fragment.adapter.addData(model.data)
        }
    }

    override fun onRefresh(model: IVMainModel) {
        if (model.data.isNullOrEmpty())
            // An empty refresh shows the no-data state, and page stays at 1.
            fragment.view!!.findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.noData()
        else {
            page++
            fragment.adapter.setNewData(model.data)
        }
    }

    override fun params(requestBuilder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        if (isRefresh)
            page = 1
        requestBuilder.binder(fragment)
            .addParams("cid", fragment.cid)
            .addParams("type", fragment.type)
            .addParams("cateid", fragment.cateId)
            .addParams("page", page)
    }

    override fun url(): String {
        return "/college/imagetext"
    }
}
