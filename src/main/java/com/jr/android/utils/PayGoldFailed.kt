/*
 * No-op failure listener that discards the payment failure message.
 */
package com.jr.android.utils

object PayGoldFailed : (String) -> Unit {
    override fun invoke(it: String) {
        //支付失败
    }
}
