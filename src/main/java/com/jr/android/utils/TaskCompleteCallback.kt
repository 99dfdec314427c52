/*
 * Adapts BaseCallback<String> to two lambdas: suc forwards the value to the success lambda, and
 * failed forwards only msg to the failure lambda.
 */
package com.jr.android.utils

import org.alnotia.core.callback.BaseCallback

class TaskCompleteCallback(private val successCallback: (String?) -> Unit, private val failureCallback: (String?) -> Unit) : BaseCallback<String>() {

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, parse: Boolean) {
        failureCallback(msg)
    }

    override fun suc(value: String) {
        successCallback(value)
    }

}
