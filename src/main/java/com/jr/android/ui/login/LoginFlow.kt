package com.jr.android.ui.login

import android.util.Log
import app.api.endpoints.ApiUrls
import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import com.cat.travel.share.LoginService
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.model.UserModel
import com.jr.android.ui.MainActivity
import org.alnotia.core.callback.DetailCallback
import org.alnotia.http.HttpRequest
import org.alnotia.http.JsonUtils
import org.alnotia.http.callback.HttpCallback
import org.alnotia.utils.text.StringUtils

/** data of a log-in reply (login/login, login2/password, login2/jiguang, login/reg): the account the app keeps. */
class LoginModel {
    var user_id: String? = null
    var public_key: String? = null
    var phone: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var invite_code: String? = null
    var is_new: Int = 0
}

/**
 * A log-in request's callback: keeps user_id as "appUserID" and public_key as "publicKey" (the key that signs
 * every later request), then calls onSuc. A refused log-in shows the server's message.
 */
open class LoginCallback(private val activity: BaseActivity, private val onSuc: (LoginModel) -> Unit) : DetailCallback<LoginModel>() {

    override fun onStart() {
        activity.loadingDialog.show("登录中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun suc(value: LoginModel) {
        if (StringUtils.isEmpty(value.user_id)) {
            activity.toast("登录失败")
            return
        }
        AppUserPrefs.putValue("appUserID", value.user_id)
        AppUserPrefs.putValue("publicKey", value.public_key ?: "")
        onSuc(value)
    }

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
        activity.toast(if (StringUtils.isEmpty(msg)) "登录失败" else msg)
    }
}

/** The logged-in user's info: saved, then LoginFlow.next; a failure leaves the screen open to try again. */
class LoginUserInfoCallback(private val activity: BaseActivity) : HttpCallback<String>() {

    override fun onStart() {
        activity.loadingDialog.show("加载中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun onResponse(value: String?) {
        val userModel: UserModel? = try {
            JsonUtils.moshi.adapter(UserModel::class.java).fromJson(value ?: "")
        } catch (e: Exception) {
            Log.e("LoginUserInfoCallback", "bad user info: $value", e)
            null
        }
        if (userModel?.data == null || userModel.code != 1) {
            activity.toast(if (StringUtils.isEmpty(userModel?.msg)) "获取用户信息失败，请重试" else userModel!!.msg)
            return
        }
        App.getInstance().saveUserInfo(userModel)
        LoginFlow.next(activity)
    }

    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        activity.toast(if (isNetworkError) "网络异常，请检查网络" else "获取用户信息失败，请重试")
    }
}

/** What follows a log-in, as LauncherActivity.go() decides it: bind an inviter first, else the main screen. */
object LoginFlow {

    fun requestUserInfo(activity: BaseActivity) {
        HttpRequest.RequestBuilder(ApiUrls.userInfo).get().binder(activity).enqueue(LoginUserInfoCallback(activity))
    }

    /** Opens the next screen, then "appLoginSuc" closes the log-in screens (and sets the push alias). */
    fun next(activity: BaseActivity) {
        if (StringUtils.isEmpty(App.getInstance().userInfo().data?.invite_code)) {
            BindInviteCodeActivity.updateInviteCode(activity, 2).navigation()
        } else {
            MainActivity.action(activity)
        }
        EventBusManager.send("appLoginSuc")
        activity.finish()
    }

    /**
     * WeChat log-in (login/reg): a known account logs in; an unknown one (code 2) binds an inviter and a phone first;
     * another answer shows the server's message.
     */
    fun loginWx(activity: BaseActivity) {
        LoginService.thirdParty("Wechat") { success, map ->
            if (success && map != null) {
                val id = map["unionid"] as String
                HttpRequest.RequestBuilder(ApiUrls.loginWechat).binder(activity).addParams("union_id", id)
                        .enqueue(object : LoginCallback(activity, { requestUserInfo(activity) }) {
                            override fun sucOther(value: LoginModel, code: Int, msg: String) {
                                if (code != 2) return super.sucOther(value, code, msg)
                                BindInviteCodeActivity.action(activity, id, map["nickname"] as String, map["headimgurl"] as String,
                                        if (map["sex"] as Int == 0) "1" else "2").navigation()
                            }
                        })
            } else {
                activity.toast("微信授权失败，请联系管理员")
            }
        }
    }

    fun isPhone(phone: String?): Boolean = phone != null && Regex("^1\\d{10}$").matches(phone)
}
