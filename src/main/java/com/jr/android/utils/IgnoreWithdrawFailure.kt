/*
 * Stateless singleton handler that accepts a String message and discards it.
 */
package com.jr.android.utils

object IgnoreWithdrawFailure : (String)->Unit {
    override fun invoke(msg: String) {
        // ignore
    }
}
