/*
 * Loads pages from the haodanku source into BYListFragment. The next page number comes from the
 * reply's next_page rather than from a local increment. A non-success code on page 1 shows the
 * message and leaves the list as it is, while on later pages it ends load-more. onEnd updates the
 * refresh widgets only while the fragment is in the foreground, and it never changes page.
 */
package app.goods.list

import app.main.ViewIds
import org.alnotia.http.callback.HttpCallback
import com.jr.android.newModel.HaodankuModel
import com.jr.android.ui.common.by.BYListFragment
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX

class HaodankuListCallback(
    val fragment: BYListFragment
) : HttpCallback<HaodankuModel>() {
    override fun onResponse(t: HaodankuModel?) {
        if (null != t) {
            if (fragment.page == 1) {
                if (t.code != BaseFragment.SUC) {
                    fragment.toast(t.msg)
                    return
                }
                fragment.adapter.setNewData(t.data.data)
            } else {
                if (t.code != BaseFragment.SUC) {
                    fragment.view!!.findViewById<RecyclerViewX>(ViewIds.recyclerView).loadMoreEnd()
                    return
                }
                fragment.adapter.addData(t.data.data)
            }
            // If next_page comes back as 1, the next reply is treated as a first page and replaces
            // the list.
            fragment.page = t.data.next_page
            fragment.view!!.findViewById<RecyclerViewX>(ViewIds.recyclerView).isMoreEnd = false
        } else {
            fragment.view!!.findViewById<RecyclerViewX>(ViewIds.recyclerView).loadMoreFailed()
        }
    }

    override fun onFailure(t: Throwable, isCancel: Boolean) {
    }

    override fun onStart() {
        if (fragment.page == 1) {
            fragment.view!!.findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = true
        }
    }

    override fun onEnd() {
        if (fragment.isForeground) {
            fragment.view!!.findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false
            fragment.view!!.findViewById<RecyclerViewX>(ViewIds.recyclerView).refreshComplete()
        }

    }

}
