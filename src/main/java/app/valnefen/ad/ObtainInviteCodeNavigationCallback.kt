package app.valnefen.ad

import android.app.Activity
import android.content.Intent
import com.jr.android.App
import com.jr.android.ui.share.ShareActivity

/** After the inviter was bound from the obtain screen (RESULT_OK), goes on to the invite poster. */
class ObtainInviteCodeNavigationCallback(private val binder: ObtainInviteCodeBinder) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        val code = App.instance.userInfo()?.data?.invite_code ?: binder.dataBean.invite_code ?: ""
        ShareActivity.action(binder.callbacks.activity, code)
    }
}
