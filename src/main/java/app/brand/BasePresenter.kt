package app.brand

/** The requests of the brand area (BrandFragment); BrandPresenter makes them. */
interface BasePresenter : org.alnotia.core.mvp.BasePresenter {
    fun requestBrandList(id: String, page: Int)

    fun requestBrandTypes()

    fun requestCouponUrl()
}
