/*
 * Once the permission request calls back, opens media selection on the setting screen; the
 * permission list it receives is not read.
 */
package app.setting

import com.yanzhenjie.permission.Action
import com.jr.android.ui.setting.SettingActivity
import com.jr.android.utils.MediaUtils

class PermissionGrantCallback<T>(val activity: SettingActivity) : Action<List<String>> {

    override fun onAction(strings: List<String>) {

        MediaUtils.select(activity, onResult = MediaSelectCallback(this))
    }
}
