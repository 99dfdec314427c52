package app.main.core.ui.login

import com.jalvonia.www.R
import com.jr.android.ui.login.BindInviteCodeActivity
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.utils.text.StringUtils

/** Puts the invite code of a restored MobLink scene into the field (an empty code leaves the field as it is). */
class InviteCodeUiUpdater(private val activity: BindInviteCodeActivity, private val inviteCode: String) : () -> Unit {
    override fun invoke() {
        if (StringUtils.isEmpty(inviteCode) || activity.isFinishing) return
        val field = activity.findViewById<EditTextClear>(R.id.mobileEtb) ?: return
        field.setText(inviteCode)
        field.setSelection(field.text?.length ?: 0)
    }
}
