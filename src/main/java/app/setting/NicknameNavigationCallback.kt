package app.setting

import android.app.Activity
import android.content.Intent

/** ModifyNicknameActivity returned: a changed nickname is shown on the settings screen. */
class NicknameNavigationCallback(private val parent: SettingClickListener) : (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) parent.activity.showUserInfo()
    }
}
