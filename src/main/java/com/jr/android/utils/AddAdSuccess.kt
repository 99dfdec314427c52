/*
 * No-op () -> Unit matching AddAdCallback's suc parameter; invoking it does nothing.
 */
package com.jr.android.utils

object AddAdSuccess : () -> Unit {

    override fun invoke() {

    }
}
