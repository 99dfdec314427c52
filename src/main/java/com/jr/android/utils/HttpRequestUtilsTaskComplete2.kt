/*
 * Provides one more do-nothing string callback object whose invoke ignores its argument.
 */
package com.jr.android.utils

object HttpRequestUtilsTaskComplete2 : (String) -> Unit{
    override fun invoke(p1: String) {

    }
}
