/*
 * No-op failure listener for the launch-screen ad request.
 */
package com.jr.android.utils

object RequestLauncherADFailed : () -> Unit {
    override fun invoke() {
        //失败
    }
}
