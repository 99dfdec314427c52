/*
 * Sends a common share response to optional listeners. A model with code BaseActivity.SUC goes to
 * the success listener; any other model's code and message go to the failure listener.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import com.jr.android.newModel.CommonShareModel
import org.alnotia.http.callback.HttpCallback

/**
 * 通用分享请求的回调
 */
class RequestCommonShareCallback(
    private val successListener: ((model: CommonShareModel) -> Unit)?,
    private val failedListener: ((code: Int, msg: String) -> Unit)?
) : HttpCallback<CommonShareModel>() {
    /**
     * Transport failures reach neither listener.
     */
    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        //错误
    }

    override fun onResponse(value: CommonShareModel?) {
        if (value != null && value.code == BaseActivity.SUC) {
            successListener?.invoke(value)
        } else {
            // A null response calls no listener.
            value?.let { failedListener?.invoke(it.code, it.msg) }
        }
    }
}
