/*
 * Handles the reply to a password request for one item. A code of 1 saves the item with
 * password_simple, and any other code shows the server message. A null body or a failure shows a
 * fixed error toast. The loading dialog stays up from onStart until onEnd.
 */
package app.collect

import org.alnotia.http.callback.HttpCallback
import com.jr.android.model.FooterModel
import com.jr.android.newModel.TaoWordsModel
import com.jr.android.ui.collect.FooterListFragment

class PasswordCallback(
    val fragment: FooterListFragment,
    val index: Int,
    val total: Int,
    val item: FooterModel.DataBean.ItemsBean
) : HttpCallback<TaoWordsModel>() {
    override fun onResponse(t: TaoWordsModel?) {
        if (null != t) {
            if (t.code == 1) {
                fragment.save(index, total, item, t.data.password_simple)
            } else {
                fragment.toast(t.msg)
            }
        } else {
            fragment.toast("淘口令生成失败")
        }
    }

    override fun onFailure(t: Throwable, isCancel: Boolean) {
        fragment.toast("淘口令生成失败")
    }

    override fun onStart() {
        fragment.loadingDialog.show("生成中")
        super.onStart()

    }

    override fun onEnd() {
        fragment.loadingDialog.dismiss()

    }

}
