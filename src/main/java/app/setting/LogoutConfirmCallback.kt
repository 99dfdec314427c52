/*
 * Handles the answer from the setting screen's logout dialog. On confirm it clears the game, app
 * and BCUtils sessions, tells the activity through onLoggedOut, and only then opens the login
 * screen.
 */
package app.setting

import org.alnotia.viewHolder.ViewHolder
import com.cmcm.cmgame.CmGameSdk
import com.jr.android.App
import com.jr.android.ui.login.LoginActivity
import com.jr.android.utils.BCUtils

class LogoutConfirmCallback(private val parent: SettingClickListener) : Function2<ViewHolder, Boolean, Unit> {

    override fun invoke(v: ViewHolder, isOk: Boolean) {

        if (isOk) {

            CmGameSdk.clearCmGameAccount()
            App.getInstance().clearAllActivity(LoginActivity::class.java.simpleName)
            App.getInstance().logout()
            BCUtils.logout()
            parent.activity.onLoggedOut()

            parent.activity.startActivity(LoginActivity::class.java).navigation()
        }
    }
}
