/*
 * Pages the member gold coin log into the VIP gold screen's list. params() binds the request to
 * the activity, sends the page with a size of 20, and resets the page to 1 on refresh. Each
 * non-empty result advances the page so the next load asks for the following one. Empty results
 * end loading or show the empty state.
 */
package ui.vip

import org.alnotia.http.HttpRequest
import app.main.ViewIds
import com.jr.android.newModel.VipGoldDetailModel
import com.jr.android.ui.vip.VipGoldActivity
import org.alnotia.core.widgets.RecyclerViewX

/**
 * 获取会员金币明细
 */
class VipGoldLoader(
    val activity:VipGoldActivity
):RecyclerViewX.OnBindListener<VipGoldDetailModel>(){

    var page = 1

    override fun onLoadMore(model: VipGoldDetailModel) {
        // A null or empty page ends loading.
        if (model.data.isNullOrEmpty()){
            activity.findViewById<RecyclerViewX>(ViewIds.recyclerView).loadMoreEnd()
        } else {
            page++
            activity.adapter.addData(model.data)
            // Pages hold 20 rows: a total like 45 calls loadMoreComplete, while a total like 40
            // calls neither here; the end of the request completes the load.
            if (activity.adapter.data.size % 20 != 0) {
                activity.findViewById<RecyclerViewX>(ViewIds.recyclerView).loadMoreComplete()
            }
        }
    }

    override fun onRefresh(model: VipGoldDetailModel) {
        if (model.data.isNullOrEmpty()){
            activity.findViewById<RecyclerViewX>(ViewIds.recyclerView).noData()
        } else {
            // A refresh replaces the whole list with the first page.
            activity.adapter.setNewData(model.data)
            page++
        }
    }

    override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        if (isRefresh){
            page=1
        }
        builder.binder(activity.activity)
            .addParams("page",page)
            .addParams("size", 20)
    }

    override fun url(): String {
        return "member/gold_coin_new_log"
    }

}
