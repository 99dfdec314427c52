package app.fans.detail

import android.content.Context
import android.content.pm.PackageManager
import com.jr.android.utils.ShareLocalUtils

private const val WECHAT = "com.tencent.mm"

/** True when the WeChat app is installed. */
fun isWxAppInstalled(context: Context): Boolean = try {
    context.packageManager.getPackageInfo(WECHAT, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/** Opens the WeChat app (to add the fan whose id was just copied). */
fun openWx(context: Context) {
    ShareLocalUtils.openWechat(context)
}
