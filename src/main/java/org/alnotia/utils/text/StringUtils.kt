package org.alnotia.utils.text

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/** Text and state checks. */
object StringUtils {

    /** True for null, "" and blank text. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isBlank()

    /** True while the activity is neither finishing nor destroyed. */
    @JvmStatic
    fun checkActivityIsRunning(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /** True when the active network is Wi-Fi. */
    @JvmStatic
    fun isWifi(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            return cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
        }
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
