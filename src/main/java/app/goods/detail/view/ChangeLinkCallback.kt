/*
 * Drives a goods link conversion request: the loading dialog is shown in onStart and dismissed in
 * onEnd, while the response decides between copying model.data.url and showing a failure toast.
 */
package app.goods.detail.view

import com.jr.android.BaseActivity
import com.jr.android.model.ChangeLinkModel
import com.jr.android.ui.goods.GoodsDetailsActivity
import org.alnotia.http.callback.HttpCallback
import org.alnotia.utils.ClipboardHelper

class ChangeLinkCallback(private val activity: GoodsDetailsActivity) : HttpCallback<ChangeLinkModel>() {
    override fun onStart() {
        activity.loadingDialog.show("生成中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun onFailure(e: Throwable, flag: Boolean) {
        activity.toast("商品转链失败")
    }

    override fun onResponse(model: ChangeLinkModel?) {
        if (model != null) {
            // A non-null model whose code is not BaseActivity.SUC returns here with no copy and no
            // toast.
            if (model.code != BaseActivity.SUC) return
            ClipboardHelper.copyTxt(activity, model.data.url)
            activity.toast("复制成功")
        } else {
            activity.toast("商品转链失败")
        }
    }
}
