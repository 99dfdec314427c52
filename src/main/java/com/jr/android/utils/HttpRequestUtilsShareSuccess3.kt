/*
 * Passes a BaseCallback string result straight to sucListener and the message of a failure to
 * failedListener. The throwable and the error flags are dropped.
 */
package com.jr.android.utils

import org.alnotia.core.callback.BaseCallback

class HttpRequestUtilsShareSuccess3 (private val sucListener: (String) -> Unit , private val failedListener: (String) -> Unit) : BaseCallback<String>() {
    override fun suc(item: String) {
        sucListener.invoke(item)
    }

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, parseError: Boolean) {
        failedListener.invoke(msg)
    }
}
