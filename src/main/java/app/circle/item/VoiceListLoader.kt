/*
 * Paging binder for VoiceListActivity's /college/getvoice list, keyed by the activity's id.
 * Results arrive nested under data.items. They go to the activity's setData on refresh or its
 * addData on load-more.
 */
package app.circle.item

import org.alnotia.http.HttpRequest
import app.main.ViewIds
import com.jr.android.model.VoiceListModel
import com.jr.android.ui.circle.item3.VoiceListActivity
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

class VoiceListLoader(val activity: VoiceListActivity) : RecyclerViewX.OnBindListener<VoiceListModel>() {
    var page = 1
    override fun onLoadMore(t: VoiceListModel) {
        if (t.data.items.isNullOrEmpty()) {
            // An empty items list ends paging for this list.
            activity.findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.loadMoreEnd(false)
        } else {
            page += 1
            activity.addData(t.data.items)
        }
    }

    override fun onRefresh(t: VoiceListModel) {
        if (t.data.items.isNullOrEmpty()) {
            activity.findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.noData()
        } else {
            page += 1
            activity.setData(t.data.items)
        }
    }

    /**
     * Example: a refresh sends page 1, and a non-empty reply moves page to 2. The first load-more
     * then asks for page 2.
     */
    override fun params(requestBuilder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        if (isRefresh)
            page = 1
        requestBuilder.binder(activity)
            .addParams("cid", activity.getId())
            .addParams("page", page)
    }

    override fun url(): String {
        return "/college/getvoice"
    }
}
