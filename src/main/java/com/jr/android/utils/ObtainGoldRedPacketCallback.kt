/*
 * Routes the result of a gold red packet claim to two caller-supplied listeners: code
 * BaseActivity.SUC means success, and anything else reports failure.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import org.alnotia.http.callback.HttpCallback
import org.alnotia.core.model.ApiResponse

/**
 * 领取金币红包的回调
 */
class ObtainGoldRedPacketCallback(
    private val sucListener: () -> Unit,
    private val failedListener: (msg: String) -> Unit
) : HttpCallback<ApiResponse>() {
    /**
     * Transport errors are reported through failedListener.
     */
    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        // A throwable without a message reports an empty string.
        failedListener.invoke(e.message.orEmpty())
    }
    override fun onResponse(value: ApiResponse?) {
        // A null response invokes neither listener.
        value?.let {
            if (it.code == BaseActivity.SUC) {
                sucListener.invoke()
            } else {
                failedListener.invoke(it.msg)
            }
        }
    }
}
