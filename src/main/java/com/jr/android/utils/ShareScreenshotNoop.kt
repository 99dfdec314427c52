/*
 * A no-argument callback that does nothing, which fits the failedListener shape in
 * ShareScreenshotImg.
 */
package com.jr.android.utils

object ShareScreenshotNoop : () -> Unit {
    override fun invoke() {}
}
