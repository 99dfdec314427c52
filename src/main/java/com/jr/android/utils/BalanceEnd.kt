/*
 * No-op () -> Unit fitting BalanceCallback's endListener; onEnd then has no effect.
 */
package com.jr.android.utils

object BalanceEnd : () -> Unit {
    override fun invoke(): Unit {

    }
}
