/*
 * Routes a string request result either to an authorization dialog or to the caller's success
 * lambda, and passes only the message of a failure to failedListener.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import org.alnotia.core.callback.BaseCallback
import org.alnotia.utils.text.StringUtils

class HttpRequestUtilsRequestPddBeiAn3 (private val sucListener: (String) -> Unit , val activity: BaseActivity ,private val failedListener: (String) -> Unit) : BaseCallback<String>() {
    override fun suc(item: String) {
        //没授权
        if (!StringUtils.isEmpty(item)){
            // A non-empty item shows the dialog and returns, so sucListener only receives an item
            // that StringUtils treats as empty.
            CommonDialog.showPddAuth(activity) {
                PDDUtils.openPDD(activity, item)
            }
            return
        }
        sucListener.invoke(item)
    }

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, parseError: Boolean) {
        failedListener.invoke(msg)
    }
}
