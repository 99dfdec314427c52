package app.setting

import c.u.a.a_2
import com.jr.android.ui.setting.SettingActivity
import com.jr.android.utils.MediaUtils

class PermissionGrantCallback<T>(private val activity: SettingActivity) : a_2<List<String>> {

    /**
     * Once the permission is granted, media selection starts with MediaSelectCallback.
     */
    override fun onAction(strings: List<String>) {

        MediaUtils.select(activity, callback = MediaSelectCallback(this))
    }
}
