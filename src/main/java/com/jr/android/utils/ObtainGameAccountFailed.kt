/*
 * No-op (String) -> Unit fitting ObtainGameAccountCallback's onFailed; the message is discarded.
 */
package com.jr.android.utils

object ObtainGameAccountFailed : (String) -> Unit {

    override fun invoke(p1: String) {

    }
}
