/*
 * Completes a batch delete, with a loading dialog shown for the length of the request. On a
 * success code it removes every selected row from the adapter, clears the selection and refreshes
 * the select-all state through changeAll. Other codes show the server's message, and a null body
 * or failed request shows a failure toast.
 */
package app.collect

import com.jr.android.ui.collect.CollectListFragment
import org.alnotia.core.model.ApiResponse
import org.alnotia.http.callback.HttpCallback
import org.alnotia.core.base.BaseFragment

class CollectDeleteCallback(val fragment: CollectListFragment) : HttpCallback<ApiResponse>() {
    override fun onStart() {
        fragment.loadingDialog.show("删除中")
    }

    override fun onResponse(data: ApiResponse?) {
        if (data != null) {
            if (data.code == BaseFragment.SUC) {
                // 从后往前删除，避免前面的删除使后面的位置错位
                for (i in fragment.selectorList.size() - 1 downTo 0) {
                    val key = fragment.selectorList.keyAt(i)
                    val `object` = fragment.selectorList.valueAt(i)
                    // The selector key is passed to adapter.remove as a row position, so keys must
                    // be adapter positions, as the collect select-all listener stores them.
                    fragment.adapter.remove(key)
                }
                fragment.selectorList.clear()
                // Both arguments come from an already cleared selection: the first is true only
                // when the adapter is empty too, and the second is always 0.
                fragment.changeAll(
                    fragment.selectorList.size() == fragment.adapter.data.size,
                    fragment.selectorList.size()
                )
                fragment.toast("删除成功")
            } else {
                fragment.toast(data.msg)
            }

        } else {
            fragment.toast("删除失败")
        }
    }

    override fun onFailure(e: Throwable, isCancel: Boolean) {
        fragment.toast("删除失败")
    }

    override fun onEnd() {
        fragment.loadingDialog.dismiss()
    }
}
