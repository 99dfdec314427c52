/*
 * Handles the reply to deleting the items chosen in FooterListFragment. On a success code, each
 * value in selectorList that is still in the adapter is removed from it, the selection is cleared
 * and changeAll gets the new state. Any other code shows the server message. The loading dialog is
 * shown in onStart and dismissed in onEnd.
 */
package app.collect

import org.alnotia.core.model.ApiResponse
import org.alnotia.http.callback.HttpCallback
import com.jr.android.ui.collect.FooterListFragment
import org.alnotia.core.base.BaseFragment

class DeleteCallback(
    val fragment: FooterListFragment
) : HttpCallback<ApiResponse>() {
    override fun onResponse(t: ApiResponse?) {
        if (null != t) {
            if (t.code == BaseFragment.SUC) {
                for (v in (0 until fragment.selectorList.size()).map(fragment.selectorList::valueAt)) {
                    if (fragment.adapter.data.contains(v)) {
                        fragment.adapter.remove(fragment.adapter.data.indexOf(v))
                    }
                }
                fragment.selectorList.clear()
                // After clear() the count is 0, so the first argument is true only when the
                // adapter is now empty as well.
                fragment.changeAll(fragment.selectorList.size() == fragment.adapter.data.size, fragment.selectorList.size())
                fragment.toast("删除成功")
            } else {
                fragment.toast(t.msg)
            }
        } else {
            fragment.toast("删除失败")
        }
    }

    override fun onFailure(t: Throwable, isCancel: Boolean) { fragment.toast("删除失败") }

    override fun onStart() {
        fragment.loadingDialog.show("删除中")
    }

    override fun onEnd() {
        fragment.loadingDialog.dismiss()
    }
}
