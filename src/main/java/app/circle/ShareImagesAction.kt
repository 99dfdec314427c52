/*
 * Opens the share dialog with the given images. The share result goes to a ShareResultCallback,
 * which reads this action's bean.
 */
package app.circle

import com.jr.android.model.ExplosiveProductsModel
import com.jr.android.ui.circle.CircleItemFragment1
import com.jr.android.utils.ShareDialog

class ShareImagesAction(val fragment: CircleItemFragment1, val bean: ExplosiveProductsModel.DataBean, val index: Int) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        ShareDialog.shareImg(fragment.activity!!, "我发现一个好货", ShareResultCallback(this), *it.toTypedArray())
    }
}
