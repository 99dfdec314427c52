/*
 * Provides a do-nothing string callback object whose invoke ignores its argument.
 */
package com.jr.android.utils

object HttpRequestUtilsRequestPddBeiAn1 : (String) -> Unit{
    override fun invoke(p1: String) {

    }
}
