package com.jr.android.utils

import app.feedback.EventBusManager
import app.feedback.QuickToast
import com.social.share.wechat.WechatShareHelper

// What the invite poster's targets do with the poster saved as an image (ShareInviteClick). The
// binder's listener hears the path once the poster went out.

/** The poster to a QQ friend. */
class ShareInviteQqCallback(private val click: ShareInviteClick) : (String) -> Unit {
    override fun invoke(path: String) {
        EventBusManager.send("ChangeCopy")
        WechatShareHelper.imgToQQFriends({ click.binder.listener?.invoke(path) }, path)
    }
}

/** The poster to Qzone. */
class ShareInviteQqZoneCallback(private val click: ShareInviteClick) : (String) -> Unit {
    override fun invoke(path: String) {
        EventBusManager.send("ChangeCopy")
        WechatShareHelper.imgToQQZone({ click.binder.listener?.invoke(path) }, path)
    }
}

/** The poster to a WeChat chat. */
class ShareInviteWechatCallback(private val click: ShareInviteClick) : (String) -> Unit {
    override fun invoke(path: String) {
        click.binder.listener?.invoke(path)
        ShareLocalUtils.imgToWechat(click.binder.activity, path)
    }
}

/** The poster to WeChat Moments, with the share's text. */
class ShareInviteMomentsCallback(private val click: ShareInviteClick) : (String) -> Unit {
    override fun invoke(path: String) {
        WechatShareHelper.imgToWechatMoments(click.binder.content, { click.binder.listener?.invoke(path) }, path)
    }
}

/** The poster kept in the album (saveScreenshot put it there). */
object ShareInviteDownloadCallback : (String) -> Unit {
    override fun invoke(path: String) {
        EventBusManager.send("ChangeCopy")
        QuickToast.show("保存成功")
    }
}
