package app.brand

import org.alnotia.core.callback.DetailCallback

/** The address of the coupon page (data of /self_center/taojuan365). */
class CouponUrlCallback(private val presenter: BrandPresenter) : DetailCallback<String>() {
    override fun suc(value: String) {
        if (value.isNotEmpty()) presenter.view.getCouponUrlSuc(value)
    }
}
