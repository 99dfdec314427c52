/*
 * Callback for a TaoWords request from a CircleItemFragment1 row. It opens the loading dialog on
 * start, closes it on end, and shows a toast on failure. A response with code 1 passes
 * data.password_simple to getTaoWordsSuc with the row's position, type and bean. Any other code
 * shows the server's msg.
 */
package app.circle

import com.jr.android.model.ExplosiveProductsModel
import com.jr.android.newModel.TaoWordsModel
import com.jr.android.ui.circle.CircleItemFragment1
import org.alnotia.http.callback.HttpCallback

class CircleItem1TaoWordsCallback(
    private val fragment:CircleItemFragment1,
    private val position: Int,
    private val type : String,
    private val bean: ExplosiveProductsModel.DataBean): HttpCallback<TaoWordsModel>() {

    override fun onEnd() {
        fragment.loadingDialog.dismiss()
    }

    override fun onFailure(t: Throwable, isNetwork: Boolean) {
        fragment.toast("淘口令生成失败")
    }

    override fun onResponse(response: TaoWordsModel?) {
        response?.apply {
            // This checks the literal 1 rather than BaseActivity.SUC, which the change-link
            // callbacks use.
            if (this.code == 1) {
                fragment.getTaoWordsSuc(position, type, bean,
                    this.data.password_simple)
            } else {
                fragment.toast(this.msg)
            }
        }?:kotlin.run {
            // A null response shows this failure toast, as a request failure does.
            fragment.toast("淘口令生成失败")
        }
    }

    override fun onStart() {
        fragment.loadingDialog.show("生成中")
        // The base onStart runs after the dialog is shown, which the change-link callbacks skip.
        super.onStart()
    }
}
