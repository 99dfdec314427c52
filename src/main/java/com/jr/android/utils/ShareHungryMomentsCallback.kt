/*
 * Sends the ChangeCopy event, then shares the screenshot string to WeChat Moments with the
 * runnable's content and wechatMomentsListener.
 */
package com.jr.android.utils

import app.feedback.EventBusManager
import com.social.share.wechat.WechatShareHelper

class ShareHungryMomentsCallback(val click: ShareHungryClick): (String)->Unit{
    override fun invoke(p1: String) {
        EventBusManager.send("ChangeCopy")
        WechatShareHelper.imgToWechatMoments(click.binder.runnable.content, click.binder.runnable.wechatMomentsListener, p1)
    }
}
