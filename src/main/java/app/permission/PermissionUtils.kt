package app.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Permission helpers. */
object PermissionUtils {

    /** Opens this app's page in the system settings (for permissions denied for good); a result is asked for when [requestCode] >= 0. */
    @JvmStatic
    fun goAppDetailSettingIntent(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        if (requestCode >= 0) activity.startActivityForResult(intent, requestCode) else activity.startActivity(intent)
    }
}
