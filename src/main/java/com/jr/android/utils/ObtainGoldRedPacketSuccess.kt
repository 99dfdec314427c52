/*
 * No-op success listener for callbacks that expect a no-argument function.
 */
package com.jr.android.utils

object ObtainGoldRedPacketSuccess : () -> Unit {
    override fun invoke() {
        //成功回调
    }
}
