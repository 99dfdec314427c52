/*
 * Drives paging of the search results list. RecyclerViewX calls onStart and onEnd around each
 * request, url and params to build it, and then onRefresh or onLoadMore with the parsed model.
 * Every page goes to both the vertical and the horizontal adapter, so the two layouts show the
 * same items.
 */
package app.search.result

import org.alnotia.http.HttpRequest
import app.main.ViewIds
import com.jr.android.newModel.GoodsListModel
import com.jr.android.ui.searchResult.SearchResultActivity
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX

class GoodsListCallback constructor(private val activity: SearchResultActivity) :
        RecyclerViewX.OnBindListener<GoodsListModel>() {
    /**
     * Only a pull-to-refresh toggles the spinner, and onEnd turns it off again; load-more pages
     * leave it alone.
     */
    override fun onStart(refresh: Boolean, page: Int) {
        if (refresh)
            activity.findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = true
    }

    override fun onEnd(refresh: Boolean, page: Int) {
        if (refresh)
            activity.findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
    }

    override fun url(): String? {
        return "goods/goods_search"
    }

    override fun params(requestBuilder: HttpRequest.RequestBuilder, refresh: Boolean) {

        // With a null searchModel no parameters are added at all, page size included.
        activity.searchModel?.apply {
            requestBuilder.addParams("site", site)
                .addParams("keyword", keyword)
                .addParams("order_by", order_by)
                .addParams("sort", sort)
                .addParams("coupon", coupon)
                .addParams("page_size", 10)
        }
    }

    override fun onLoadMore(data: GoodsListModel) {

        // A null list marks the page as failed. A list shorter than the page size of 10 is
        // appended and then ends paging: for example, 7 items are added and loadMoreEnd is called.
        if (data.data != null) {
            if (data.data!!.isNotEmpty()) {
                activity.goodsAdapter.addData(data.data!!)
                activity.goodsHorizontalAdapter.addData(data.data!!)
                if (data.data!!.size >= 10)
                    return
            }
            activity.findViewById<RecyclerViewX>(ViewIds.bottomRv).loadMoreEnd()
        } else {
            activity.findViewById<RecyclerViewX>(ViewIds.bottomRv).loadMoreFailed()
        }
    }

    override fun onRefresh(data: GoodsListModel) {

        // An empty first page shows the no-data state and leaves the items already in both
        // adapters in place.
        if (data.data!!.isNotEmpty()) {
            activity.goodsAdapter.setNewData(data.data!!)
            activity.goodsHorizontalAdapter.setNewData(data.data!!.toMutableList())
        } else {
            activity.findViewById<RecyclerViewX>(ViewIds.bottomRv).noData()
        }
    }
}
