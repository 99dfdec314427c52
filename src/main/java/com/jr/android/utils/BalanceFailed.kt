/*
 * No-op (String) -> Unit fitting BalanceCallback's onFailed; the message is discarded.
 */
package com.jr.android.utils

object BalanceFailed : (String) -> Unit {
    override fun invoke(it: String) {

    }
}
