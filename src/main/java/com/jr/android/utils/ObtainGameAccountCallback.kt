/*
 * Passes a BaseCallback<String> result to onSuccess and the failure msg to onFailed, dropping the
 * throwable and both error flags.
 */
package com.jr.android.utils

import org.alnotia.core.callback.BaseCallback

class ObtainGameAccountCallback(private val onSuccess: (String) -> Unit, private val onFailed: (String) -> Unit) : BaseCallback<String>() {

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
        onFailed.invoke(msg)
    }

    override fun suc(value: String) {
        onSuccess.invoke(value)
    }
}
