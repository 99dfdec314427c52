/*
 * Stateless singleton handler that accepts a String and discards it.
 */
package com.jr.android.utils

object IgnoreString : (String)->Unit {
    override fun invoke(msg: String) {
        // ignore
    }
}
