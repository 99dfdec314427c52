/*
 * Handles the share button on ShareActivity. A user whose data has an empty invite_code gets a
 * dialog asking them to bind an inviter, and the click ends there. Otherwise, if a model is
 * loaded, the share dialog opens on the fragment's current item, and a result of 1 reports task
 * "6" through RedPacketShareLambda.
 */
package app.share.invite

import android.view.View
import com.jr.android.App
import com.jr.android.ui.share.ShareActivity
import com.jr.android.utils.HttpRequestUtils
import com.jr.android.utils.ShareDialog
import org.alnotia.utils.text.StringUtils

class ShareClickListener(@JvmField val activity: ShareActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 如果没有绑定邀请码：
        App.instance.userInfo()?.run {
            data?.run {
                if (StringUtils.isEmpty(invite_code)) {
                    activity.isOkDialog()
                        .default_("执行该操作需要绑定邀请人")
                        .setBtnRight("去填写")
                        .setBtnLeft("稍后填写")
                        .show(InviteCodeLambda(this@ShareClickListener))
                    return
                }
            }
        }
        with(activity) {
            if (null != model) {
                ShareDialog.share(this, "分享图片", shareFragment.itemData, {
                    if (it == 1) {
                        HttpRequestUtils.taskComplete(this, "6", RedPacketShareLambda(this@ShareClickListener))
                    }
                })
            } else {
                toast("没有数据，请下拉刷新")
            }
        }
    }
}
