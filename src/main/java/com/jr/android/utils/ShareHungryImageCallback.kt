/*
 * Sends the screenshot result string to ShareLocalUtils.imgToWechat through the runnable's
 * activity.
 */
package com.jr.android.utils

class ShareHungryImageCallback(val click:ShareHungryClick): (String)->Unit{
    override fun invoke(p1: String) {
        ShareLocalUtils.imgToWechat(click.binder.runnable.activity, p1)
    }
}
