package app.about.presenter

import android.widget.TextView
import app.main.ViewIds
import com.jr.android.ui.about.AboutActivity

/** Shows the installed version on the check-for-update row of the about screen. */
class VersionNameCallback(private val activity: AboutActivity) : (String, Int) -> Unit {

    override fun invoke(versionName: String, versionCode: Int) {
        activity.findViewById<TextView>(ViewIds.checkVersionTv).text = "检查更新（当前版本 V$versionName）"
    }
}
