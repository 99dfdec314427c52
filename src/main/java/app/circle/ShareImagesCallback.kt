package app.circle

import com.jr.android.model.ExplosiveProductsModel
import com.jr.android.ui.circle.CircleItemFragment1
import com.jr.android.utils.ImageUtils

/**
 * Given the string hb, saves the bean's itempic_old pictures through ImageUtils.savePigList.
 * Success, with hb, and failure go to callbacks tied to this object.
 */
class ShareImagesCallback(val fragment: CircleItemFragment1, val bean: ExplosiveProductsModel.DataBean, val onResult: (array: List<String>) -> Unit) : (String) -> Unit {
    override fun invoke(hb: String) {
        ImageUtils.savePigList(fragment.activity!!, 0, bean.itempic_old,
            PigSaveSuccess(this, hb), PigSaveFailure(this)
        )
    }
}
