package com.jr.android.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.orhanobut.logger.Logger
import com.jr.android.ui.web.WebJSActivity
import org.alnotia.utils.text.StringUtils

object SNUtils {

    fun formatUrl(url: String) = url.replace("","")

    fun isHasInstallAPP(context: Context, pkgName: String): Boolean {
        val packageManager = context.packageManager
        try {
            // The lookup throws when pkgName isn't installed, so any exception means not
            // installed.
            packageManager.getPackageInfo(pkgName, PackageManager.GET_GIDS)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    fun openSuning(context: Context, url: String, shortUrl: String = "") {
        if(isHasInstallAPP(context, "com.suning.mobile.ebuy")) {
            if (!StringUtils.isEmpty(url) && url.startsWith("suning://")) {
                val uri = Uri.parse(formatUrl(url))
                Logger.e("uri:$uri")
                val intent = Intent("android.intent.action.VIEW", uri)
                // NEW_TASK lets the launch work from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return
            }
        }else{
            if(StringUtils.isEmpty(shortUrl)){
                return
            }
        }
        // Fall back to the in-app web page for the short link
        if(StringUtils.isEmpty(shortUrl)){
            return
        }
        WebJSActivity.action(context, shortUrl,"苏宁易购")
    }

}
