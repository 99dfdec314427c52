package org.alnotia.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/** App-level actions. */
object AppUtils {

    /** Opens the system installer for a downloaded APK. */
    @JvmStatic
    fun installAPK(context: Context, apk: File) {
        val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(fileUri(context, apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.toast("无法打开安装程序")
        }
    }

    /**
     * A Uri that other apps may read for [file]: from Android 7 through the FileProvider
     * "<package>.fileProvider" (res/xml/file_paths), else (or when that provider is not declared) file://.
     */
    @JvmStatic
    fun fileUri(context: Context, file: File): Uri {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
            } catch (e: IllegalArgumentException) {
            }
        }
        return Uri.fromFile(file)
    }
}
