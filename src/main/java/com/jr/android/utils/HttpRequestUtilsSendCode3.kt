/*
 * Handles a code-sending request by showing the activity's loading dialog from onStart to onEnd.
 * It branches on the response code to show a toast and notify the optional listeners, and a null
 * response only shows a failure toast.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import com.jr.android.newModel.CodeModel
import org.alnotia.http.callback.Callback
import org.alnotia.core.utils.ToastUtils

class HttpRequestUtilsSendCode3 internal constructor(private val activity: BaseActivity,private  val sucListener:((CodeModel)->Unit)?, private val unregisterListener:((CodeModel)->Unit)?):Callback<CodeModel>() {

    override fun onResponse(response: CodeModel?) {
        if (response != null) {
            if (response.code == 1) {
                ToastUtils.toast("发送成功")
                sucListener?.invoke(response)

            } else if (response.code == 2) {
                // Code 2 shows no toast and hands the response only to unregisterListener, which
                // may be null.
                unregisterListener?.let{ it(response) }
            } else {
                // Any other code shows the server's msg as the toast.
                ToastUtils.toast(response.msg)
            }
        } else {
            ToastUtils.toast("发送失败")
        }
    }

    override fun onFailure(throwable: Throwable, isNetWorkError: Boolean) {

    }

    override fun onStart() {
        activity.loadingDialog.show("发送中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }
}
