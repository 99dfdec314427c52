/*
 * Reacts to a returned result. Only RESULT_OK opens the share screen, using the owner bean's
 * invite code and the fragment's context, which must be non-null.
 */
package ui.vip

import android.app.Activity
import android.content.Intent
import com.jr.android.ui.share.ShareActivity

class ShareResultHandler(
    val owner: InviteCodeDialogHandler
) : Function2<Int, Intent?, Unit> {

    override fun invoke(code: Int, intent: Intent?) {
        if (code == Activity.RESULT_OK){
            ShareActivity.action(owner.owner.fragment.context!!,owner.bean.invite_code)
        }
    }

}
