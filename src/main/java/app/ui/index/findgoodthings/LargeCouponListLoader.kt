/*
 * Pages the brand list from goods/brand_list, 20 per page, and hands each result to
 * LargeCouponActivity. setData is called on refresh and addData on load-more, without any empty
 * check.
 */
package app.ui.index.findgoodthings

import org.alnotia.http.HttpRequest
import com.jr.android.newModel.BrandListModel
import com.jr.android.ui.index.findGoodThings.LargeCouponActivity
import org.alnotia.core.widgets.RecyclerViewX

class LargeCouponListLoader(private val activity: LargeCouponActivity): RecyclerViewX.OnBindListener<BrandListModel>() {
    /**
     * Sent as "page" on every load-more request; a first-page request asks for page 1. Only a server next_page changes it.
     */
    var nextPage = 1

    override fun params(builder: HttpRequest.RequestBuilder, isFirst: Boolean) {
        builder.binder(activity.activity).ignoreEqualJson().addParams("page", if (isFirst) 1 else nextPage)
            .addParams("page_size", 20)
    }

    override fun url(): String = "goods/brand_list"

    override fun onRefresh(model: BrandListModel) {
        model.data.apply {
            // Refresh also stores next_page, so the following load-more continues from the page
            // the server reports.
            nextPage = next_page
            activity.setData(datas)
        }
    }

    override fun onLoadMore(model: BrandListModel) {
        model.data.apply {
            nextPage = next_page
            activity.addData(datas)
        }
    }
}
