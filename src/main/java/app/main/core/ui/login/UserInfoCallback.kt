/*
 * Parses the raw user-info JSON itself with Moshi. A parse error, missing data or a code other
 * than 1 counts as failure. Otherwise it saves the user, sets RESULT_OK and closes the screen, and
 * a loading dialog spans the request.
 */
package app.main.core.ui.login

import android.app.Activity
import android.util.Log
import com.jr.android.App
import com.jr.android.model.UserModel
import com.jr.android.ui.MainActivity
import com.jr.android.ui.login.BindInviteCodeActivity
import org.alnotia.http.JsonUtils
import org.alnotia.http.callback.HttpCallback

/**
 * The user's info after the inviter was bound: it is saved and the screen closes with RESULT_OK; from the
 * start (type 2) the main screen opens.
 */
class UserInfoCallback(private val activity: BindInviteCodeActivity) : HttpCallback<String>() {

    override fun onStart() {
        activity.loadingDialog.show("加载中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun onResponse(value: String?) {
        val userModel: UserModel? = try {
            // A null or unparsable body ends up as a null model and so as the failure toast.
            JsonUtils.moshi.adapter(UserModel::class.java).fromJson(value ?: "")
        } catch (e: Exception) {
            Log.e("UserInfoCallback", "bad user info: $value", e)
            null
        }
        if (userModel?.data == null || userModel.code != 1) {
            activity.toast("获取用户信息失败，请重试")
            return
        }
        App.getInstance().saveUserInfo(userModel)
        activity.setResult(Activity.RESULT_OK)
        if (activity.getType() == 2) MainActivity.action(activity)
        activity.finish()
    }

    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        // Network errors get their own message; other failures reuse the text shown for a bad
        // response.
        activity.toast(if (isNetworkError) "网络异常，请检查网络" else "获取用户信息失败，请重试")
    }
}
