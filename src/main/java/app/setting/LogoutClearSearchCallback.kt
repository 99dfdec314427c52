/*
 * Runs when the logout dialog closes. On confirm it signs out of the game SDK, the app and
 * BCUtils, saves the current clipboard text as the other search word, and then opens the login
 * screen.
 */
package app.setting

import app.feedback.AppUserPrefs
import org.alnotia.viewHolder.ViewHolder
import org.alnotia.utils.ClipboardHelper
import com.cmcm.cmgame.CmGameSdk
import com.jr.android.App
import com.jr.android.ui.login.LoginActivity
import com.jr.android.utils.BCUtils

class LogoutClearSearchCallback(private val parent: LogoutClickListener) : Function2<ViewHolder, Boolean, Unit> {

    override fun invoke(v: ViewHolder, isOk: Boolean) {

        // A dismissed dialog (isOk false) leaves everything untouched.
        if (isOk) {

            CmGameSdk.clearCmGameAccount()
            App.getInstance().clearAllActivity(LoginActivity::class.java.simpleName)
            App.getInstance().logout()
            BCUtils.logout()

            // falls back to an empty search word when parsing fails
            var clipContent = try {

                ClipboardHelper.parseTxt(parent.activity)

            } catch (tr: Throwable) {
                tr.printStackTrace()
                ""
            }

            // Written even when the clipboard read failed, so in that case the key holds an empty
            // string.
            AppUserPrefs.putValue("otherSearchWord", clipContent)

            parent.activity.startActivity(LoginActivity::class.java).navigation()
        }
    }
}
