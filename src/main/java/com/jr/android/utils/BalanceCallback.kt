/*
 * Routes a BaseCallback<GoldBalance> outcome to lambdas: the parsed GoldBalance goes to onSuccess,
 * the failure msg goes to onFailed, and onEnd goes to endListener.
 */
package com.jr.android.utils

import com.jr.android.newModel.GoldBalance
import org.alnotia.core.callback.BaseCallback

class BalanceCallback(private val endListener: (() -> Unit)?, private val onSuccess: (GoldBalance) -> Unit, private val onFailed: (String) -> Unit) : BaseCallback<GoldBalance>() {

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
        onFailed.invoke(msg)
    }

    override fun onEnd() {
        // A null endListener makes onEnd do nothing.
        endListener?.invoke()
    }

    override fun suc(bean: GoldBalance) {
        onSuccess.invoke(bean)
    }
}
