package app.valnefen.ad

import android.app.Activity
import android.content.Intent
import com.jr.android.ui.admoney.yyyPlus.ObtainActivity

/** After the inviter was bound from the earn screen (RESULT_OK), goes on to the obtain screen. */
class EarnInviteCodeNavigationCallback(private val binder: EarnInviteCodeBinder) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) ObtainActivity.action(binder.callbacks.activity)
    }
}
