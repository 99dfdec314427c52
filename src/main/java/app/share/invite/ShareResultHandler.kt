/*
 * Resumes sharing once the invite-code flow returns. Only RESULT_OK reopens the share dialog,
 * reaching ShareActivity through parent.owner.activity, and a share result of 1 reports task "6"
 * through SignInRedPacketLambda.
 */
package app.share.invite

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.jr.android.utils.HttpRequestUtils
import com.jr.android.utils.ShareDialog

class ShareResultHandler(@JvmField val parent: InviteCodeLambda) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {
        // Any other result code does nothing.
        if (resultCode == RESULT_OK) {
            with(parent.owner.activity) {
                if (null != model) {
                    ShareDialog.share(this, "分享图片", shareFragment.itemData, {
                        if (it == 1) {
                            HttpRequestUtils.taskComplete(this@ShareResultHandler.parent.owner.activity, "6", SignInRedPacketLambda(this@ShareResultHandler))
                        }
                    })
                } else {
                    toast("没有数据，请下拉刷新")
                }
            }
        }
    }
}
