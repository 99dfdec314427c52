/*
 * Handles the TaoWords request for one collected item, with a loading dialog shown around it. A
 * response with code 1 saves the item at the given position and sub-position together with the
 * returned password_simple. Other codes show the server's message, and a null body or failed
 * request shows a failure toast.
 */
package app.collect

import com.jr.android.model.CollectModel
import com.jr.android.newModel.TaoWordsModel
import com.jr.android.ui.collect.CollectListFragment
import org.alnotia.http.callback.HttpCallback
import app.feedback.QuickToast

class CollectTaoWordsCallback(
    val fragment: CollectListFragment,
    val position: Int,
    val subPosition: Int,
    val bean: CollectModel.DataBean.ItemsBean
) : HttpCallback<TaoWordsModel>() {
    override fun onStart() {
        fragment.loadingDialog.show("生成中")
        super.onStart()
    }

    override fun onResponse(data: TaoWordsModel?) {
        if (data != null) {
            if (data.code == 1) {
                fragment.save(position, subPosition, bean, data.data.password_simple)
            } else {
                QuickToast.show(data.msg)
            }
        } else {
            QuickToast.show("淘口令生成失败")
        }
    }

    override fun onFailure(e: Throwable, isCancel: Boolean) {
        QuickToast.show("淘口令生成失败")
    }

    override fun onEnd() {
        fragment.loadingDialog.dismiss()
    }
}
