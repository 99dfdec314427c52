/*
 * Presenter that registers itself on its BrandView when constructed and sends three requests for
 * it: one page of brands in a category, the top-level categories, and a coupon URL. Each response
 * goes to a callback object that holds this presenter.
 */
package app.brand

import com.jr.android.ui.brand.BrandFragment
import org.alnotia.http.HttpRequest

class BrandPresenter(
        var activity: BrandFragment,
        var view: BrandView
) : BasePresenter {
    override fun requestBrandList(id: String, page: Int) {
        // Pages are fixed at 10 brands, so the page number alone chooses which slice the server
        // returns.
        HttpRequest//分类下的品牌列表
                .RequestBuilder("goods/brand_list")
                .binder(activity)
                .ignoreEqualJson()
                .addParams("category_id", id)
                .addParams("page", page)
                .addParams("page_size", 10)
                .enqueue(BrandListCallback(this))
    }

    /**
     * Runs at construction, so the view can already call this presenter before start or any
     * request.
     */
    init {
        view.presenter = this
    }

    override fun start() {

    }

    override fun requestBrandTypes() {
         HttpRequest//获取大分类
                .RequestBuilder("home/super_navigation")
                .binder(activity)
                .enqueue(BrandTypesCallback(this))
    }

    /**
     * This request uses GET and, unlike the other two, has no binder to the fragment.
     */
    override fun requestCouponUrl() {
        HttpRequest.RequestBuilder("/self_center/taojuan365")
                .get()
                .enqueue(CouponUrlCallback(this))
    }
}
