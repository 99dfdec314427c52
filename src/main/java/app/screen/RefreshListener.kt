/*
 * On pull-to-refresh in TestActivity, passes a random boolean, the activity's SmartRefreshLayout
 * and the result of buildIndexList(9) to the adapter's refreshLoadMore.
 */
package app.screen

import app.main.ViewIds
import com.jr.android.ui.TestActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshListener(private val activity: TestActivity,private val adapter:TestActivity.Adapter) : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        adapter.refreshLoadMore(activity.random.nextBoolean(), activity.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout), activity.buildIndexList(9),adapter)
    }

}
