package app.main.core.ui.login

import android.view.View
import com.jr.android.ui.login.BindInviteCodeActivity

/** The back arrow of the bind-inviter screen: the screen's own back handling. */
class BackClickListener(private val activity: BindInviteCodeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
