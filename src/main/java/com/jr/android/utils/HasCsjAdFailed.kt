/*
 * No-op () -> Unit fitting HasCsjAdCallback's failedListener; invoking it has no effect.
 */
package com.jr.android.utils

object HasCsjAdFailed : () -> Unit {
    override fun invoke() {

    }
}
