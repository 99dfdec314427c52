/*
 * Sorts a BaseModel result into two lambdas. A code equal to BaseActivity.SUC passes the whole
 * model to success, and any other code passes msg to failure. Transport errors pass the exception
 * message to failure.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import org.alnotia.core.model.BaseModel
import org.alnotia.http.callback.Callback

class UpdateGameAccountCallback(private val successCallback: (BaseModel) -> Unit, private val failureCallback: (String) -> Unit) : Callback<BaseModel>() {
    /**
     * Transport failures are reported through the failure callback.
     */
    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        // Falls back to toString because a Throwable's message may be null.
        failureCallback(e.message ?: e.toString())
    }

    override fun onResponse(response: BaseModel?) {
        // A null response calls neither lambda.
        response?.run {
            if (this.code == BaseActivity.SUC) {
                successCallback(this)
            } else {
                failureCallback(this.msg)
            }
        }
    }

}
