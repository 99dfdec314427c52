/*
 * Reports an avatar upload to the setting screen: a toast at start, a percentage in the loading
 * dialog while bytes go out, dismissal at the end, and on a success code the uploaded path is
 * handed back to the activity.
 */
package app.setting

import com.jr.android.BaseActivity
import com.jr.android.ui.setting.SettingActivity
import app.net.callback.UploadCallback
import org.alnotia.core.model.ApiResponse

class AvatarUploadCallback(private val activity: SettingActivity, private val path: String) : UploadCallback<ApiResponse>() {

    override fun onStart() { activity.toast("开始上传") }

    override fun onLoading(fileName: String, current: Long, total: Long, done: Boolean) {
        // Integer percentage, for example 512 of 2048 bytes gives 51200 / 2048 = "25%".
        activity.loadingDialog.show(String.format("%d%%", current * 100 / total))
    }

    override fun onEnd() { activity.loadingDialog.dismiss() }

    override fun onFailure(throwable: Throwable, interrupted: Boolean) { activity.toast("上传失败") }

    override fun onResponse(response: ApiResponse?) {

        if (response != null && response.code == BaseActivity.SUC) {
            activity.onUploadSuccess(path)
        } else {
            activity.toast("上传失败")
        }
    }
}
