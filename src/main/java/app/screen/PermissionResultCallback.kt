/*
 * Reacts to a permission result list by naming the listed permissions in MainActivity's confirm
 * dialog, with PermissionResultHandler handling the chosen button.
 */
package app.screen

import android.Manifest
import com.jr.android.ui.MainActivity
import com.yanzhenjie.permission.Action

class PermissionResultCallback(@JvmField val activity:MainActivity) : Action<List<String>> {

    override fun onAction(list: List<String>) {
        var text = ""
        // Only READ_PHONE_STATE and READ_EXTERNAL_STORAGE add text, so a list of other permissions
        // shows empty brackets in the dialog.
        list.map {
            when (it) {
                Manifest.permission.READ_PHONE_STATE -> {
                    text += "获取设备信息 "
                }

                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    text += " 存储文件"
                }
            }
        }
        activity.isOkDialog().setContent("授权【$text】权限才可以正常使用APP").setBlockBack(false).setCancelTouchOutSide(false).setBtnRight("重新授权").setBtnLeft("去设置").show(PermissionResultHandler(this))
    }

}
