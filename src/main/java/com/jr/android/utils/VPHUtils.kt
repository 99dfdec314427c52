package com.jr.android.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.jr.android.ui.web.WebJSActivity
import org.alnotia.utils.text.StringUtils

object VPHUtils {

    private fun isHasInstallAPP(context: Context, pkgName: String): Boolean {
        val packageManager = context.packageManager
        var installed = false

        try {
            // getPackageInfo throws when the package is absent, and any exception leaves installed
            // false.
            packageManager.getPackageInfo(pkgName, PackageManager.GET_GIDS)
            installed = true
        } catch (e: Exception) {
        }

        return installed
    }

    fun openWph(context: Context, deepLinkUrl: String, url: String = "") {
        val hasInstall = isHasInstallAPP(context, "com.achievo.vipshop")
        if (hasInstall) {
            if (!StringUtils.isEmpty(deepLinkUrl) && deepLinkUrl.startsWith("vipshop://")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl))
                // NEW_TASK lets this start from a non-Activity context such as an application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return
            }
        }
        // If the app is missing, or the deep link is empty or uses another scheme, an empty
        // fallback url means nothing opens.
        if (StringUtils.isEmpty(url)) return

        WebJSActivity.action(context, url, "唯品会")
    }
}
