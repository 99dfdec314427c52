package app.main.core.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.jalvonia.www.R
import com.jr.android.ui.login.BindInviteCodeActivity
import org.alnotia.utils.text.StringUtils

/** The confirm button is enabled while the field holds an invite code or phone. */
class InviteCodeTextWatcher(private val activity: BindInviteCodeActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<TextView>(R.id.loginTv)?.isEnabled = !StringUtils.isEmpty(s)
    }
}
