/*
 * Loads one home child column into a RecyclerViewX. The column ids come from the HomeData passed
 * in, and the page counter is kept on this loader, not on the fragment. Each products/list request
 * carries those ids, the page and the device IMEI, with no size.
 */
package app.home.first

import org.alnotia.http.HttpRequest
import com.jr.android.newModel.GoodsListModel
import com.jr.android.newModel.HomeData
import com.jr.android.ui.index.first.HomeChildListFragment
import app.main.ViewIds
import org.alnotia.core.widgets.RecyclerViewX

class HomeChildListLoader(
    private val data: HomeData,
    private val fragment: HomeChildListFragment
) :
    RecyclerViewX.OnBindListener<GoodsListModel>() {
    /**
     * This is the page sent with the next request; the callbacks move it forward from the server
     * reply.
     */
    var page = 1

    override fun onLoadMore(model: GoodsListModel) {
        // Uses next_page when present, otherwise adds one to the current page.
        page = model.next_page?.toInt() ?: (1 + page)
        val list = model.data
        // An empty page ends load-more, whereas an empty refresh shows the no-data view.
        if (list != null && list.size > 0) {
            fragment.adapter.addData(list)
        } else {
            fragment.view!!.findViewById<RecyclerViewX>(ViewIds.rvXX)
                .loadMoreEnd()
        }
    }

    override fun onRefresh(model: GoodsListModel) {
        page = model.next_page?.toInt() ?: (1 + page)
        val list = model.data
        if (list != null && list.size > 0) {
            fragment.adapter.setNewData(list)
        } else {
            fragment.view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).noData()
        }
    }

    override fun params(builder: HttpRequest.RequestBuilder, isFirst: Boolean) {
        // A first request starts again from page 1.
        if (isFirst)
            page = 1
        builder.binder(fragment.activity)
            .addParams("column_id", data.column_id)
            .addParams("column_second_id", data.column_second_id)
            .addParams("page", page)
            .addParams("imei", fragment.getIMEI(fragment.context!!))
    }

    override fun url(): String {
        return "products/list"
    }
}
