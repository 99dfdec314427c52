package app.brand

import com.jr.android.model.NavigationModel
import com.jr.android.newModel.BrandListModel

/** The brand area as BrandPresenter drives it; the callbacks come only for code 1. */
interface BrandView {
    var presenter: BasePresenter

    fun getBrandListSuc(model: BrandListModel)

    /** A brand page request ended (after success or failure). */
    fun onBrandListEnd()

    fun getBrandTypesSuc(model: NavigationModel)

    fun getCouponUrlSuc(url: String)
}
