/*
 * Paged loader for the friend list screen. params picks the list type from the selected tab, and
 * onRefresh fills both tab counts and replaces the list. onLoadMore appends rows or ends paging,
 * and onEnd stops the swipe refresh spinner after a load.
 */
package app.main.base.ui.admoney.ad

import android.widget.TextView
import app.main.ViewIds
import com.jr.android.newModel.FriendListModel
import com.jr.android.ui.admoney.yyyPlus.FriendListActivity
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.http.HttpRequest

/**
 * Pages of the friend list (`quqian/user_quqian_list`) of the tab shown (friends or friends of
 * friends); the tab counts come with each page.
 */
class FriendListRequestCallback(private val activity: FriendListActivity) : RecyclerViewX.OnBindListener<FriendListModel>() {

    override fun url(): String = "quqian/user_quqian_list"

    override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        // The type is 2 while friendDoubleTv is selected, and 1 otherwise.
        builder.binder(activity)
            .addParams("type", if (activity.findViewById<TextView>(ViewIds.friendDoubleTv).isSelected) 2 else 1)
    }

    override fun onRefresh(data: FriendListModel) {
        // A page without data shows the empty state and leaves both counts as they were.
        val page = data.data ?: return activity.findViewById<RecyclerViewX>(ViewIds.friendRv).noData()
        activity.findViewById<TextView>(ViewIds.friendNumTv).text = page.friend_num.toString()
        activity.findViewById<TextView>(ViewIds.friendDoubleNumTv).text = page.double_num.toString()
        // An empty first page shows the empty state; the adapter itself is not cleared on this
        // path.
        if (page.list.isEmpty()) activity.findViewById<RecyclerViewX>(ViewIds.friendRv).noData()
        else activity.adapter.setNewData(page.list.toMutableList())
    }

    override fun onLoadMore(data: FriendListModel) {
        val list = data.data?.list
        // A missing or empty page ends load-more; rows are appended only when the page has some.
        if (list.isNullOrEmpty()) activity.findViewById<RecyclerViewX>(ViewIds.friendRv).loadMoreEnd()
        else activity.adapter.addData(list)
    }

    override fun onEnd(isRefresh: Boolean, page: Int) {
        activity.findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false
    }
}
