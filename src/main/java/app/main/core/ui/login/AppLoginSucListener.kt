package app.main.core.ui.login

import android.content.Intent
import com.jr.android.ui.login.BindInviteCodeActivity

/** "appLoginSuc": the registration this screen led to is done, so the screen closes. */
class AppLoginSucListener(private val activity: BindInviteCodeActivity) : (String, Intent) -> Boolean {
    override fun invoke(action: String, intent: Intent): Boolean {
        activity.finish()
        return false
    }
}
