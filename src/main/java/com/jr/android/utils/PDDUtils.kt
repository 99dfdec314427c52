/*
 * Opens a link either in an installed app through its custom scheme or, when that app is missing,
 * in the in-app WebActivity over https. The two formatUrl functions swap the same host prefix and
 * scheme prefix in opposite directions, and openPDD picks the direction from the isHasInstallAPP
 * package check.
 */
package com.jr.android.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.orhanobut.logger.Logger
import com.jr.android.ui.WebActivity
import org.alnotia.utils.text.StringUtils

object PDDUtils {

    /**
     * 转换成拼多多Scheme
     */
    fun formatUrl(url: String): String {
        // String.replace swaps every occurrence, not only a leading prefix, and a url without that
        // https prefix comes back unchanged.
        return url.replace("https://mobile.yangkeduo.com", "pinduoduo://com.xunmeng.pinduoduo")
    }

    //拼多多url转为https
    fun formatUrl2(url: String): String {
        return url.replace("pinduoduo://com.xunmeng.pinduoduo", "https://mobile.yangkeduo.com")
    }

    //判断是否安装了指定包名的应用
    fun isHasInstallAPP(context: Context, pkgName: String): Boolean {
        var pInfo: PackageInfo? = null
        try {
            // An unknown package makes getPackageInfo throw; the catch swallows it, so pInfo stays
            // null and the result is false.
            pInfo = context.packageManager.getPackageInfo(pkgName, PackageManager.GET_GIDS)
        } catch (e: Exception) {
        }

        return pInfo != null
    }

    fun openPDD(context: Context, url: String) {
        if (isHasInstallAPP(context, "com.xunmeng.pinduoduo")) {
            if (StringUtils.isEmpty(url)) {
                return
            }
            val uri = Uri.parse(formatUrl(url))
            Logger.e("uri:${uri}")
            val it = Intent(Intent.ACTION_VIEW, uri)
            // Needed because context may not be an Activity, and starting an activity from a
            // non-Activity context without this flag fails.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(it)
        } else {
            // Both branches return early on an empty url; the app branch launches whatever
            // formatUrl returns.
            if (StringUtils.isEmpty(url)){
                return
            }
            // The fallback turns a scheme url back into https so the web page can load it.
            WebActivity.startAction(context, "拼多多", formatUrl2(url))
        }
    }


}
