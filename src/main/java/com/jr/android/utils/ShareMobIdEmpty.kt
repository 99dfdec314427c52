/*
 * A string callback that does nothing with its argument, for callers that require a handler.
 */
package com.jr.android.utils

object ShareMobIdEmpty : (String) -> Unit {
    override fun invoke(it: String) {}
}
