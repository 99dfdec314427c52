/*
 * No-op success listener for a completed gold payment.
 */
package com.jr.android.utils

object PayGoldSuccess : () -> Unit {
    override fun invoke() {
        //支付成功
    }
}
