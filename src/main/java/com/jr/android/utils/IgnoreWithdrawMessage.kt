/*
 * Stateless singleton handler that accepts a String message and discards it.
 */
package com.jr.android.utils

object IgnoreWithdrawMessage : (String)->Unit {
    override fun invoke(msg: String) {
        // ignore
    }
}
