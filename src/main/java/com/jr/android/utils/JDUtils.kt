/*
 * Converts a JD product id and coupon URL into a link through BCUtils and opens it in the JD app
 * through the Kepler SDK, gating the conversion on a JD login. action reads the stored "jdIsLogin"
 * flag and either converts at once or runs login first, converting only after authSuccess. The
 * converted model goes to the caller's listener when one is given; otherwise its data.url is
 * passed to awakeJD. awakeJD and login both stop early with a toast when the com.jingdong.app.mall
 * package is not installed. isLogin queries Kepler's login state and reports through a callback.
 */
package com.jr.android.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.feedback.AppUserPrefs
import app.feedback.QuickToast
import org.alnotia.async.DelayExecutor
import com.jr.android.BaseActivity
import com.jr.android.model.ChangeLinkModel
import com.kepler.jd.Listener.ActionCallBck
import com.kepler.jd.Listener.LoginListener
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.orhanobut.logger.Logger
import org.json.JSONObject

object JDUtils {

    /**
     * When listener is null the converted link is opened directly in the JD app instead of being
     * handed back to the caller.
     */
    fun action(activity: BaseActivity, id: String, couponUrl: String, listener: ((ChangeLinkModel) -> Unit)? = null) {
        // The default of true means that with no stored flag the login step is skipped and the
        // link is converted immediately.
        if (AppUserPrefs.getValue("jdIsLogin", true)) {
            BCUtils.changeLink(activity, "jd", id, couponUrl) {
                if (listener != null) listener(it) else awakeJD(activity, it.data.url)
            }
        } else {
            // The callback gets true on authSuccess and false on authFailed; it is not invoked at
            // all when the JD app is missing, so neither branch below runs then.
            login(activity) { isLogin ->
                AppUserPrefs.getValue("jdIsLogin", isLogin)
                if (isLogin) {
                    BCUtils.changeLink(activity, "jd", id, couponUrl) {
                        if (listener != null) listener(it) else awakeJD(activity, it.data.url)
                    }
                } else {
                    // A failed or cancelled authorization ends here with only a toast, and no link
                    // conversion.
                    QuickToast.show("您取消了授权")
                }
            }
        }
    }

    fun awakeJD(context: Context, url: String) {
        // Checks for the JD package first, so the SDK call below is only made when the app can
        // handle the page.
        if (!PDDUtils.isHasInstallAPP(context, "com.jingdong.app.mall")) {
            QuickToast.show("未安装京东客户端")
            return
        }
        val action: OpenAppAction = object : OpenAppAction {
            override fun onStatus(i: Int) {
                Logger.e("AwakeJD", "返回状态：$i")
            }
        }
        val params: String = JSONObject()
            .put("type", "-1")
            .put("urlflag", "PRODUCTDETAIL")
            .put("url", url).toString()
        val keplerAttachParameter = KeplerAttachParameter()
        val bundle = Bundle().apply {
            putSerializable("additive", keplerAttachParameter)
            putString("params", params)
            putBoolean("param_isGetTokenAcFinish", false)
        }
        // Only url, the attach parameter, context and the status callback reach the SDK here;
        // returned status codes are only logged.
        KeplerApiManager.getWebViewService().openJDUrlPage(url, keplerAttachParameter, context, action, 200000)
    }

    /**
     * 是否登陆
     */
    fun isLogin(listener: (isLogin: Boolean) -> Unit) {
        KeplerApiManager.getWebViewService().checkLoginState(object : ActionCallBck {
            override fun onDateCall(key: Int, info: String): Boolean {
                // Reports true on the UI thread whenever the SDK delivers login-state data,
                // whatever key or info it carries.
                DelayExecutor.runOnUiThread { listener(true) }
                return true
            }

            override fun onErrCall(key: Int, error: String): Boolean {
                return false
            }
        })
    }

    fun login(activity: Activity, listener: (isLogin: Boolean) -> Unit) {
        if (!PDDUtils.isHasInstallAPP(activity, "com.jingdong.app.mall")) {
            QuickToast.show("未安装京东客户端")
            return
        }
        KeplerApiManager.getWebViewService().login(activity, object : LoginListener {
            override fun authFailed(errorCode: Int) {
                listener(false)
            }

            override fun authSuccess() {
                listener(true)
            }
        })
    }
}
