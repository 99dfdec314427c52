/*
 * Handles the pay-gold response. Code 1 means success; on any other code, the message is shown as
 * a toast and then passed to the failure listener.
 */
package com.jr.android.utils

import org.alnotia.http.callback.HttpCallback
import org.alnotia.core.model.ApiResponse
import org.alnotia.core.utils.ToastUtils

/**
 * 支付金币的回调
 */
class PayGoldCallback(
    private val sucListener: () -> Unit,
    private val failedListener: (msg: String) -> Unit
) : HttpCallback<ApiResponse>() {
    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        // Falls back to the throwable's string form when it has no message.
        val msg = e.message ?: e.toString()
        ToastUtils.toast(msg)
        failedListener.invoke(msg)
    }
    override fun onResponse(value: ApiResponse?) {
        value?.let {
            if (it.code == 1) {
                sucListener.invoke()
            } else { //失败
                ToastUtils.toast(it.msg)
                failedListener.invoke(it.msg)
            }
        } ?: failedListener.invoke("")
    }
}
