/*
 * Link-conversion callback for CircleItemFragment2. It works like the CircleItemFragment1 version,
 * but it has no row position. The loading dialog covers the request, and a failure shows a toast.
 * A response with code SUC sends data.url with the type and bean to requestChangeLinkSuc. Any
 * other code hands the bean's itemid and couponurl to BCUtils.action under "haodanku".
 */
package app.circle

import com.jr.android.BaseActivity
import com.jr.android.model.ChangeLinkModel
import com.jr.android.model.ExplosiveProductsModel
import com.jr.android.ui.circle.CircleItemFragment2
import com.jr.android.utils.BCUtils
import org.alnotia.http.callback.HttpCallback

class CircleItem2ChangeLinkCallback(
    private val fragment: CircleItemFragment2,
    private val type : String,
    private val bean: ExplosiveProductsModel.DataBean
):
    HttpCallback<ChangeLinkModel>() {
    override fun onEnd() {
        fragment.loadingDialog.dismiss()
    }

    override fun onFailure(t: Throwable, isNetwork: Boolean) {
        fragment.toast("商品转链失败")
    }

    override fun onResponse(response: ChangeLinkModel?) {
        response?.apply {
            if (this.code == BaseActivity.SUC) {
                fragment.requestChangeLinkSuc(
                    type,
                    bean,
                    this.data.url
                )
            } else {
                // The cast needs the fragment to be attached to a BaseActivity; a null activity
                // fails here.
                BCUtils.action(
                    fragment.activity as BaseActivity,
                    "haodanku",
                    bean.itemid,
                    bean.couponurl
                )
            }
        }?:kotlin.run {
            // A null response shows the failure toast.
            fragment.toast("商品转链失败")
        }
    }

    override fun onStart() {
        fragment.loadingDialog.show("生成中")
    }
}
