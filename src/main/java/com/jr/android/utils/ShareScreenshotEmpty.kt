/*
 * A string callback that ignores its argument, for places that require a screenshot handler.
 */
package com.jr.android.utils

object ShareScreenshotEmpty : (String) -> Unit {
    override fun invoke(it: String) {}
}
