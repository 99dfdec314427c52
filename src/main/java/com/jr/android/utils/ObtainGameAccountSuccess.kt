/*
 * No-op (String) -> Unit fitting ObtainGameAccountCallback's onSuccess; the value is discarded.
 */
package com.jr.android.utils

object ObtainGameAccountSuccess : (String) -> Unit {

    override fun invoke(p1: String) {

    }
}
