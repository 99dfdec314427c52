/*
 * Runs a withdraw request behind the activity's loading dialog and routes the BaseModel result.
 * Code BaseActivity.SUC passes msg to the optional success callback, and other codes pass msg to
 * the optional failure callback. A null response or a transport failure only shows a toast.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import org.alnotia.core.model.BaseModel
import org.alnotia.core.utils.ToastUtils
import org.alnotia.http.callback.Callback

class WithdrawCallback(private val successCallback: ((String) -> Unit?)?,
                       private val failureCallback: ((String) -> Unit?)?,
                       private val activity: BaseActivity) : Callback<BaseModel>() {

    override fun onStart() {
        activity.loadingDialog.show("提现中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        ToastUtils.toast("提现失败")
    }

    override fun onResponse(response: BaseModel?) {
        if (response != null) {
            if (response.code == BaseActivity.SUC) {
                successCallback?.invoke(response.msg)
            } else {
                // The !! requires failure responses to carry a msg; a null msg throws instead of
                // reaching the callback.
                failureCallback?.invoke(response.msg!!)
            }
        } else {
            ToastUtils.toast("提现失败")
        }
    }

}
