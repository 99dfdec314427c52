/*
 * No-op (String) -> Unit matching AddAdCallback's failed parameter; ignores the message.
 */
package com.jr.android.utils

object AddAdFailed : (String) -> Unit {

    override fun invoke(p1: String) {

    }
}
