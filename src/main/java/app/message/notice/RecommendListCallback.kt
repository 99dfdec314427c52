/*
 * Pages through recommended messages for a RecyclerViewX: each message/mess_typelist request
 * carries type 2 and the current page from params, and onRefresh or onLoadMore handle the reply.
 * The shared page counter goes back to 1 on reset and moves forward only after a non-empty reply.
 */
package app.message.notice

import app.main.ViewIds
import com.jr.android.newModel.MsgListBean
import com.jr.android.ui.notice.RecommendActivity
import org.alnotia.http.HttpRequest
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

class RecommendListCallback(val activity: RecommendActivity) :
    RecyclerViewX.OnBindListener<MsgListBean>() {

    var page = 1

    override fun onRefresh(model: MsgListBean) {
        if (model.data.isNullOrEmpty()) {
            activity.findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.noData()
        } else {
            page++
            activity.adapter.setNewData(model.data)
        }
    }

    override fun onLoadMore(model: MsgListBean) {
        // An empty page ends load more and leaves page unchanged.
        if (model.data.isNullOrEmpty()) {
            activity.findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.loadMoreEnd()
        } else {
            page++
            activity.adapter.addData(model.data)
        }
    }

    override fun url(): String {
        return "message/mess_typelist"
    }

    override fun params(builder: HttpRequest.RequestBuilder, reset: Boolean) {
        if (reset) {
            page = 1
        }
        // Type 2 is what separates this list from the other two lists that use the same url.
        builder.binder(activity.activity)
            .addParams("type", 2)
            .addParams("page", page)
    }
}
