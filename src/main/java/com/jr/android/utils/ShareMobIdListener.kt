/*
 * Adapts a MobLink ActionListener to a plain string callback. Each result is logged, only non-null
 * results are forwarded, and errors are only logged.
 */
package com.jr.android.utils

import com.orhanobut.logger.Logger
import com.mob.moblink.ActionListener

class ShareMobIdListener(private val successListener: (String) -> Unit) : ActionListener<String> {

    override fun onResult(result: String?) {
        Logger.e("getMobID:$result")
        if (result != null) {
            successListener(result)
        }
    }

    override fun onError(throwable: Throwable) {
        Logger.e("onError")
    }
}
