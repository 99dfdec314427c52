/*
 * Turns a product id into an affiliate link for its shopping platform and opens it, and handles
 * Taobao authorization through the Alibaba Baichuan login SDK and a server endpoint. For jd, vph,
 * pdd and suning, action hands off to JDUtils or to changeLink and then opens the platform app,
 * unless the caller's listener takes the converted model instead. Any other type follows the
 * Taobao path: a Baichuan login session is needed, then a server-issued rid kept in
 * App.instance.userInfo(), and only then is the link converted and opened. auth runs the same
 * authorization steps without converting a link, and posts the rid on the event bus under
 * AUTH_SUC.
 */
package com.jr.android.utils

import android.app.Activity
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.ali.auth.third.core.model.Session
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.alibaba.baichuan.trade.common.utils.AlibcLogger
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.model.AuthTBModel
import com.jr.android.model.ChangeLinkModel
import com.jr.android.ui.WebActivity
import com.jr.android.ui.auth.TaoBaoAuthWebActivity
import com.jalvonia.www.R
import com.orhanobut.logger.Logger
import org.alnotia.dialog.SearchDialog
import lib.core.dialog.builder.SearchDialogBuilder
import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import app.feedback.QuickToast
import org.alnotia.http.HttpRequest
import org.alnotia.http.callback.HttpCallback
import org.alnotia.utils.text.StringUtils

object BCUtils {
    const val AUTH_FAILED = "BC:authFailed"
    /**
     * Event tag under which auth posts an Intent whose taoBaoRid extra holds the Taobao rid.
     */
    const val AUTH_SUC = "BC:authSuc"

    /**
     * type picks the platform. A non-null listener gets the converted ChangeLinkModel instead of
     * an app being opened. isShow decides whether the Taobao authorization page is first offered
     * in a dialog (true) or opened at once (false).
     */
    fun action(activity: BaseActivity, type:String, id:String, couponUrl:String, listener: ((model: ChangeLinkModel) -> Unit)?=null, isShow:Boolean=true){
        when(type){
            "jd"->{
                // For jd, JDUtils receives the id, coupon URL and listener and runs its own flow.
                JDUtils.action(activity, id, couponUrl, listener)
            }
            "vph"->{
                changeLink(activity, "vph", id, couponUrl) {
                    if (listener == null) {
                        // Both the deep link and the plain url from the converted model go to the
                        // VIP shop opener.
                        VPHUtils.openWph(activity,it.data.deeplinkUrl,it.data.url)
                    } else listener(it)
                }
            }
            "pdd"->{
                changeLink(activity, "pdd", id, couponUrl) {
                    if (listener == null) {
                        PDDUtils.openPDD(activity, it.data.url)
                    }else listener(it)
                }
            }
            "suning"->{
                changeLink(activity, "suning", id, couponUrl) {
                    if (listener == null) {
                        // Suning gets both the full url and short_url from the converted model.
                        SNUtils.openSuning(activity, it.data.url, it.data.short_url)
                    }else listener(it)
                }
            }
            else->{
                Utils.CopyTxtToClipboard(activity,"")
                // An empty tb_rid means no Taobao authorization is stored yet, so the link is
                // converted only after one is obtained.
                if(StringUtils.isEmpty(App.instance.userInfo().data.tb_rid)){
                    if(isLogin()){
                        requestAuth(activity) {
                            // Code 1 means the server returned a rid. It is saved and persisted,
                            // so the next call for this user goes straight to the branch that
                            // converts without authorizing.
                            if(it.code==1){
                                App.instance.userInfo().data.tb_rid=it.data.rid
                                App.instance.userInfo().data.tb_special_id=it.data.tb_special_id
                                App.instance.saveUserInfo()
                                changeLink(activity,type,id,couponUrl){
                                    if(listener==null){
                                        openTaobaoWithUrl(activity,it.data.url)
                                    }else listener(it)
                                }
                            }else{
                                // Any other code is treated as "not yet authorized", and data.url
                                // is the authorization page. Only actionBtn opens it; closeIv just
                                // dismisses the dialog.
                                if(isShow){
                                    SearchDialogBuilder(activity, R.layout.dialog_auth)
                                        .show { dialog, holder ->
                                            holder.setOnClick({ clickView, view ->
                                                dialog.dismiss()
                                                when(clickView.id){
                                                    R.id.actionBtn -> {
                                                        TaoBaoAuthWebActivity.action(activity,"淘宝授权",it.data.url)
                                                    }
                                                }
                                            }, R.id.actionBtn, R.id.closeIv)
                                        }
                                }else{
                                    TaoBaoAuthWebActivity.action(activity,"淘宝授权",it.data.url)
                                }
                            }
                        }
                    }else{
                        // No Baichuan session: the dialog offers login. After a successful login,
                        // action runs again with isShow=false, so the authorization page opens
                        // without a second dialog.
                        SearchDialogBuilder(activity, R.layout.dialog_auth)
                            .show { dialog, holder ->
                                holder.setOnClick({ clickView, view ->
                                    dialog.dismiss()
                                    when(clickView.id){
                                        R.id.actionBtn -> {
                                            login {
                                                SearchDialog.dismiss()
                                                action(activity, type, id, couponUrl,listener,false)
                                            }
                                        }
                                    }
                                }, R.id.actionBtn, R.id.closeIv)
                            }
                    }
                }else{
                    // A rid is already stored, so the link is converted and opened directly.
                    changeLink(activity,type,id,couponUrl){
                        if(listener==null){
                            openTaobaoWithUrl(activity,it.data.url)
                        }else listener(it)
                    }
                }
            }
        }
    }

    /**
     * Same login-then-authorize sequence as the Taobao path of action, but success is reported as
     * an AUTH_SUC event instead of a link being opened. A stored rid is posted at once with no
     * network call.
     */
    fun auth(activity: BaseActivity,  isShow:Boolean=true){
            if(StringUtils.isEmpty(App.instance.userInfo().data.tb_rid)){
                if(isLogin()){
                    requestAuth(activity) {
                        if(it.code==1){
                            // Here the new rid is only posted; receivers read it from the
                            // taoBaoRid extra.
                            EventBusManager.send(Intent().putExtra("taoBaoRid",it.data.rid),AUTH_SUC)
                        }else{
                            if(isShow){
                                SearchDialogBuilder(activity, R.layout.dialog_auth)
                                    .show { dialog, holder ->
                                        holder.setOnClick({ clickView, view ->
                                            dialog.dismiss()
                                            when(clickView.id){
                                                R.id.actionBtn -> {
                                                    TaoBaoAuthWebActivity.action(activity,"淘宝授权",it.data.url)
                                                }
                                            }
                                        }, R.id.actionBtn, R.id.closeIv)
                                    }
                            }else{
                                TaoBaoAuthWebActivity.action(activity,"淘宝授权",it.data.url)
                            }
                        }
                    }
                }else{
                    SearchDialogBuilder(activity, R.layout.dialog_auth)
                        .show { dialog, holder ->
                            holder.setOnClick({ clickView, view ->
                                dialog.dismiss()
                                when(clickView.id){
                                    R.id.actionBtn -> {
                                        login {
                                            dialog.dismiss()
                                            // Rerun after login with isShow=false, so the
                                            // authorization page opens directly.
                                            auth(activity, false)
                                        }
                                    }
                                }
                            }, R.id.actionBtn, R.id.closeIv)
                        }
                }
            }else{
                // An already stored rid is posted without contacting the server.
                EventBusManager.send(Intent().putExtra("taoBaoRid",App.instance.userInfo().data.tb_rid),AUTH_SUC)
            }
    }

    /**
     * Sends goods_id, site and couponurl to turn/goods_turn, with the request bound to the
     * activity; a null couponurl is sent as an empty string. The activity's loading dialog is
     * shown from onStart until onEnd. listener runs only when the code equals BaseActivity.SUC and
     * data.url is non-empty; every other outcome ends in a toast.
     */
    fun changeLink(activity: BaseActivity, type: String, id: String, couponurl:String?, listener: (model: ChangeLinkModel) -> Any?) {
        HttpRequest.RequestBuilder("turn/goods_turn")
            .binder(activity)
            .addParams("goods_id", id)
            .addParams("site", type)
            .addParams("couponurl", couponurl ?: "")
            .enqueue(object : HttpCallback<ChangeLinkModel>() {
                override fun onStart() {
                    activity.loadingDialog.show("转换中")
                }

                override fun onEnd() {
                    activity.loadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                    QuickToast.show(if (isNetworkError) "网络异常，请稍后重试" else "转链失败，请联系管理员")
                }

                override fun onResponse(it: ChangeLinkModel?) {
                    if (it != null) {
                        if (it.code == BaseActivity.SUC) {
                            // Even with a success code, an empty url is treated as a failure, so a
                            // listener always receives a model with a non-empty data.url.
                            if (StringUtils.isEmpty(it.data.url)) {
                                QuickToast.show("转链失败，请联系管理员")
                                return
                            }
                            listener(it)
                        } else {
                            // The server's msg is shown when present; otherwise a generic
                            // conversion-failed toast appears.
                            if(StringUtils.isEmpty(it.msg)){
                                QuickToast.show("转链失败，请联系管理员")
                            }else{
                                QuickToast.show(it.msg)
                            }
                        }
                    } else {
                        QuickToast.show("服务器异常")
                    }
                }
            })
    }

    /**
     * 判断用户是否登录
     *
     */
    fun isLogin(): Boolean {
        val alibcLogin = AlibcLogin.getInstance()
        if(alibcLogin.session!=null){
            val openId = AlibcLogin.getInstance().session.openId
            return !StringUtils.isEmpty(openId)
        }else return false
    }

    /**
     * 登录
     *
     */
    fun login(listener: (session: Session) -> Unit) {
        // On success the listener runs first, and then the session's avatar URL and nick are
        // stored in AppUserPrefs under tbCover and tbNickname. On failure only a toast with the
        // code and message appears, and the listener is never called.
        AlibcLogin.getInstance().showLogin(object : AlibcLoginCallback {
            override fun onSuccess(loginResult: Int, openId: String, userNick: String) {
                Logger.i("baichuan", "获取淘宝用户信息: " + AlibcLogin.getInstance().session)
                listener(AlibcLogin.getInstance().session)
                AppUserPrefs.putValue("tbCover",AlibcLogin.getInstance().session.avatarUrl)
                AppUserPrefs.putValue("tbNickname",AlibcLogin.getInstance().session.nick)
            }

            override fun onFailure(code: Int, msg: String) {
                Logger.d("baichuan", msg)
                QuickToast.show("授权失败:code:" + code + " msg:" + msg)
            }
        })
    }

    /**
     * 退出登录
     *
     */
    fun logout() {
        // Only logs the result; nothing in the user info or AppUserPrefs is changed here.
        AlibcLogin.getInstance().logout(object : AlibcLoginCallback {
            override fun onSuccess(loginResult: Int, openId: String, userNick: String) {
                //登出成功回调
                Logger.d("baichuan", "logout loginResult:$loginResult openId:$openId userNick:$userNick")
            }

            override fun onFailure(code: Int, msg: String) {
                //登出失败回调
                Logger.d("baichuan", "logout code:$code msg:$msg")
            }
        })
    }

    /**
     * An empty url gives a toast and stops. If the package com.taobao.taobao is not installed, the
     * url opens in the in-app WebActivity instead. Otherwise Baichuan opens it, aiming at the
     * Taobao client.
     */
    fun openTaobaoWithUrl(activity: Activity, url: String?) {
        if(StringUtils.isEmpty(url)){
            QuickToast.show("打开淘宝链接失败")
            return
        }
        if(!PDDUtils.isHasInstallAPP(activity,"com.taobao.taobao")){
            WebActivity.startAction(activity, "淘宝", url)
            return
        }
        val alibcShowParams = AlibcShowParams()
        // With Auto open type and the JumpH5 fail mode, Baichuan is asked to try the native client
        // and fall back to an H5 page if that fails.
        alibcShowParams.openType = OpenType.Auto
        alibcShowParams.clientType = "taobao"
        alibcShowParams.backUrl = "alisdk://"
        alibcShowParams.nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpH5
        val alibcTaokeParams = AlibcTaokeParams("", "", "")
        val exParams: MutableMap<String, String> = HashMap()
        AlibcTrade.openByUrl(
            activity,
            "shop",
            url,
            null,
            WebViewClient(),
            WebChromeClient(),
            alibcShowParams,
            alibcTaokeParams,
            exParams,
            object : AlibcTradeCallback {
                override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                    //交易成功回调
                    AlibcLogger.i("MainActivity", "request success")
                }

                override fun onFailure(code: Int, msg: String) {
                    //交易失败回调
                    AlibcLogger.e("MainActivity", "code=$code, msg=$msg")
                    QuickToast.show("打开淘宝链接失败")
                    // For code -1 the SDK's own message is also shown after the generic failure
                    // toast.
                    if (code == -1) {
                        QuickToast.show(msg)
                    }
                }
            })

    }

    /**
     * Fetches the user's Taobao authorization state from self_center/taobao_auth. Unlike
     * changeLink, no binder is set. The loading dialog wraps the request the same way.
     */
    fun requestAuth(activity: BaseActivity,  listener: (model: AuthTBModel) -> Unit) {
        HttpRequest.RequestBuilder("self_center/taobao_auth")
            .enqueue(object : HttpCallback<AuthTBModel>() {
                override fun onStart() {
                    activity.loadingDialog.show("授权中")
                }

                override fun onEnd() {
                    activity.loadingDialog.dismiss()
                }

                // Nothing reaches the listener on failure, so the caller's flow stops after a toast.
                override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                    QuickToast.show(if (isNetworkError) "网络异常，请稍后重试" else "获取授权信息失败")
                }

                override fun onResponse(it: AuthTBModel?) {
                    if (it != null) {
                        // Any non-null model is passed on whatever its code, so callers decide
                        // between stored rid (code 1) and authorization page themselves.
                        listener(it)
                    } else {
                        QuickToast.show("获取授权信息失败")
                    }
                }
            })
    }
}
