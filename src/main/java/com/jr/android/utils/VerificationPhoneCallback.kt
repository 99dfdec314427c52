/*
 * Runs phone verification behind the activity's loading dialog, shown in onStart and dismissed in
 * onEnd. Results are reported by toast, and the optional listener is called only on success.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import com.jr.android.newModel.VerifyPhoneModel
import org.alnotia.core.utils.ToastUtils
import org.alnotia.http.callback.Callback

class VerificationPhoneCallback(private val activity: BaseActivity, private val sucListener: ((VerifyPhoneModel) -> Unit)?) : Callback<VerifyPhoneModel>() {

    override fun onStart() {
        activity.loadingDialog.show("验证中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    /**
     * Transport failures show no toast and never reach sucListener.
     */
    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        // ignore
    }


    override fun onResponse(response: VerifyPhoneModel?) {
        if (response == null) {
            ToastUtils.toast("验证失败")
        } else {
            // Success is the literal code 1. Only then does the optional listener receive the
            // model; otherwise the server msg is toasted.
            if (response.code == 1) {
                ToastUtils.toast("验证成功")
                sucListener?.invoke(response)
            } else
                ToastUtils.toast(response.msg)
        }
    }

}
