package app.main.base.ui.screen

import com.jr.android.ui.web.WebFastElectricActivity
import com.yanzhenjie.permission.Action

/** Camera refused: the code cannot be scanned. */
class PermissionDeniedListener(private val activity: WebFastElectricActivity) : Action<List<String>> {
    override fun onAction(permissions: List<String>) {
        activity.toast("需要相机权限才能扫码")
    }
}
