/*
 * Loads pages of goods into BYListFragment's adapter and drives its refresh and load-more widgets.
 * Page 1 replaces the list. Later pages are appended only on a success code, and NO_MORE or any
 * other code ends load-more. onEnd clears refreshing and increments page, so the fragment's
 * counter advances after every request that reaches onEnd.
 */
package app.goods.list

import app.main.ViewIds
import org.alnotia.http.callback.HttpCallback
import com.jr.android.BaseActivity
import com.jr.android.newModel.GoodsModel
import com.jr.android.ui.common.by.BYListFragment
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX

class GoodsListCallback(
    val fragment: BYListFragment
) : HttpCallback<GoodsModel>() {
    override fun onResponse(t: GoodsModel?) {
        if (null != t) {
            // The code is not checked on the first page, so t.data replaces the list whatever the
            // reply code is.
            if (fragment.page == 1) {
                fragment.adapter.setNewData(t.data)
            } else {
                if (t.code == BaseActivity.NO_MORE) {
                    fragment.view!!.findViewById<RecyclerViewX>(ViewIds.recyclerView).loadMoreEnd()
                    return
                }
                if (t.code != BaseFragment.SUC) {
                    fragment.view!!.findViewById<RecyclerViewX>(ViewIds.recyclerView).loadMoreEnd()
                    return
                }
                fragment.adapter.addData(t.data)
            }
            // Reached only after data was set or appended, and clears the end flag so that more
            // pages can be requested.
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
        fragment.view!!.findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false
        fragment.view!!.findViewById<RecyclerViewX>(ViewIds.recyclerView).refreshComplete()
        fragment.page += 1
    }

}
