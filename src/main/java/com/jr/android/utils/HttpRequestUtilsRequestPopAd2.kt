/*
 * Forwards a pop-up ad response to the optional lambda only when it is non-null and its code is
 * BaseActivity.SUC. Anything else, including failures, is dropped silently.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import com.jr.android.newModel.PopAdModel
import org.alnotia.http.callback.Callback

class HttpRequestUtilsRequestPopAd2 (private val sucListener: ((PopAdModel) -> Unit)?) : Callback<PopAdModel>() {
    override fun onResponse(data: PopAdModel?) {
        if (data != null && data.code == BaseActivity.SUC) {
            //展示
            sucListener?.invoke(data)
        }
    }

    override fun onFailure(throwable: Throwable, isNetWorkError: Boolean) {
    }
}
