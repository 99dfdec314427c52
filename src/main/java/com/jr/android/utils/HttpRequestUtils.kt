package com.jr.android.utils

import android.app.Activity
import app.api.endpoints.ApiUrls
import com.jr.android.BaseActivity
import com.jr.android.newModel.BannerAd
import com.jr.android.newModel.CheckAdModel
import com.jr.android.newModel.CodeModel
import com.jr.android.newModel.CommonShareModel
import com.jr.android.newModel.GoldBalance
import com.jr.android.newModel.PopAdModel
import com.jr.android.newModel.StartAdModel
import com.jr.android.newModel.VerifyPhoneModel
import org.alnotia.core.model.BaseModel
import org.alnotia.http.HttpRequest

/**
 * The app's shared requests. Listener parameters return Any? so that Kotlin callers can pass the
 * Java function objects; each request answers through the callback class beside this file.
 */
object HttpRequestUtils {

    /** Region re-assignment ("染色") from the current location. */
    private const val RAN_SE = "areacolor/ranse"

    /** Saves a game account's login data. */
    private const val UPDATE_GAME_ACCOUNT = "self_center/update_youxi_token"

    /** Whether the Pangle ads are on; the answer is kept under the pref "hasCsjAd". */
    @JvmStatic
    @JvmOverloads
    fun hasCsjAd(activity: Activity, onSuccess: (CheckAdModel) -> Any? = HasCsjAdSuccess, onFailed: () -> Any? = HasCsjAdFailed) {
        HttpRequest.RequestBuilder(ApiUrls.has_csj_ad)
            .binder(activity)
            .enqueue(HasCsjAdCallback({ onSuccess(it) }, { onFailed() }))
    }

    /** The pop-up ad of the home screen. */
    @JvmStatic
    @JvmOverloads
    fun requestPopAD(activity: Activity, onSuccess: (PopAdModel) -> Any? = HttpRequestUtilsRequestPopAd1) {
        HttpRequest.RequestBuilder(ApiUrls.pop_ad)
            .binder(activity)
            .enqueue(HttpRequestUtilsRequestPopAd2 { onSuccess(it) })
    }

    /** The launch-screen ad; it is cached as JSON under the pref "startAdPic". */
    @JvmStatic
    @JvmOverloads
    fun requestLauncherAD(activity: Activity, type: Int, onSuccess: (StartAdModel) -> Any? = RequestLauncherADSuccess,
                          onFailed: () -> Any? = RequestLauncherADFailed) {
        HttpRequest.RequestBuilder(ApiUrls.app_ad)
            .binder(activity)
            .addParams("type", type)
            .enqueue(RequestLauncherADCallback({ onSuccess(it) }, { onFailed() }))
    }

    /** The banner ad of a page (type names the page, e.g. "about", "withdraw"). */
    @JvmStatic
    @JvmOverloads
    fun requestBannerAd(type: String, onSuccess: (BannerAd) -> Any? = RequestBannerAdSuccess, onFailed: (String) -> Any? = RequestBannerAdFailed) {
        HttpRequest.RequestBuilder(ApiUrls.banner_ad)
            .addParams("type", type)
            .enqueue(RequestBannerAdCallback({ onSuccess(it) }, { onFailed(it) }))
    }

    /** Pinduoduo filing: a non-empty answer is the filing link, opened after the auth dialog; else onSuccess. */
    @JvmStatic
    @JvmOverloads
    fun requestPddBeiAn(activity: BaseActivity, onSuccess: (String) -> Any? = HttpRequestUtilsRequestPddBeiAn1,
                        onFailed: (String) -> Any? = HttpRequestUtilsRequestPddBeiAn2) {
        HttpRequest.RequestBuilder(ApiUrls.pdd_beian)
            .binder(activity)
            .enqueue(HttpRequestUtilsRequestPddBeiAn3({ onSuccess(it) }, activity, { onFailed(it) }))
    }

    /** Reports a finished task (taskId) for its gold coins. */
    @JvmStatic
    @JvmOverloads
    fun taskComplete(activity: Activity?, taskId: String?, onSuccess: (String) -> Any? = HttpRequestUtilsTaskComplete1,
                     onFailed: (String) -> Any? = HttpRequestUtilsTaskComplete2) {
        HttpRequest.RequestBuilder(ApiUrls.add_gold)
            .binder(activity)
            .addParams("task_id", taskId)
            .enqueue(TaskCompleteCallback({ onSuccess(it ?: "") }, { onFailed(it ?: "") }))
    }

    /** Claims the gold-coin red packet id, times times over. */
    @JvmStatic
    @JvmOverloads
    fun obtainGoldRedPacket(id: String?, times: String?, onSuccess: () -> Any? = ObtainGoldRedPacketSuccess,
                            onFailed: (String) -> Any? = ObtainGoldRedPacketFailed) {
        HttpRequest.RequestBuilder(ApiUrls.obtain_gold_red_packet)
            .addParams("id", id)
            .addParams("times", times)
            .enqueue(ObtainGoldRedPacketCallback({ onSuccess() }, { onFailed(it) }))
    }

    /** Loads the user's info again and saves it (App.saveUserInfo). */
    @JvmStatic
    fun requestSaveUserInfo() {
        HttpRequest.RequestBuilder(ApiUrls.userInfo)
            .get()
            .enqueue(HttpRequestUtilsRequestSaveUserInfo1())
    }

    /** Re-assigns the user's region from a location. */
    @JvmStatic
    fun ranSe(longitude: String?, latitude: String?) {
        HttpRequest.RequestBuilder(RAN_SE)
            .addParams("longitude", longitude)
            .addParams("latitude", latitude)
            .enqueue(RanSeCallback())
    }

    /** Pays gold coins to move up to the member level levelId. */
    @JvmStatic
    @JvmOverloads
    fun payGold(levelId: String?, onSuccess: () -> Any? = PayGoldSuccess, onFailed: (String) -> Any? = PayGoldFailed) {
        HttpRequest.RequestBuilder(ApiUrls.pay_gold)
            .addParams("level_id", levelId)
            .enqueue(PayGoldCallback({ onSuccess() }, { onFailed(it) }))
    }

    /** The wallet balance; afterFinally runs when the request has ended either way. */
    @JvmStatic
    @JvmOverloads
    fun getBalance(activity: Activity, onSuccess: (GoldBalance) -> Any? = BalanceSuccess, onFailed: (String) -> Any? = BalanceFailed,
                   afterFinally: () -> Any? = BalanceEnd) {
        HttpRequest.RequestBuilder(ApiUrls.wallet)
            .binder(activity)
            .enqueue(BalanceCallback({ afterFinally() }, { onSuccess(it) }, { onFailed(it) }))
    }

    /** Withdraws money from the wallet (type: where to). */
    @JvmStatic
    @JvmOverloads
    fun withdraw(activity: BaseActivity, type: Int, money: String?, onSuccess: (String) -> Any? = IgnoreWithdrawMessage,
                 onFailed: (String) -> Any? = IgnoreWithdrawFailure) {
        HttpRequest.RequestBuilder(ApiUrls.sms_withdraw)
            .binder(activity)
            .addParams("type", type)
            .addParams("money", money)
            .enqueue(WithdrawCallback({ onSuccess(it); Unit }, { onFailed(it); Unit }, activity))
    }

    /** The share content of a kind (type). */
    @JvmStatic
    @JvmOverloads
    fun requestCommonShare(activity: Activity, type: Int, onSuccess: (CommonShareModel) -> Any? = RequestCommonShareSuccess,
                           onFailed: ((Int, String) -> Any?)? = null) {
        HttpRequest.RequestBuilder(ApiUrls.common_share)
            .binder(activity)
            .addParams("type", type)
            .enqueue(RequestCommonShareCallback({ onSuccess(it) }, onFailed?.let { f -> { code: Int, msg: String -> f(code, msg); Unit } }))
    }

    /** The user's game account (login data). */
    @JvmStatic
    @JvmOverloads
    fun obtainGameAccount(activity: Activity, onSuccess: (String) -> Any? = ObtainGameAccountSuccess, onFailed: (String) -> Any? = ObtainGameAccountFailed) {
        HttpRequest.RequestBuilder(ApiUrls.game_account)
            .binder(activity)
            .enqueue(ObtainGameAccountCallback({ onSuccess(it) }, { onFailed(it) }))
    }

    /** Saves the game account's login data. */
    @JvmStatic
    @JvmOverloads
    fun updateGameAccount(activity: Activity, loginInfo: String?, onSuccess: (BaseModel) -> Any? = IgnoreApiResponse, onFailed: (String) -> Any? = IgnoreString) {
        HttpRequest.RequestBuilder(UPDATE_GAME_ACCOUNT)
            .binder(activity)
            .addParams("login_info", loginInfo)
            .enqueue(UpdateGameAccountCallback({ onSuccess(it) }, { onFailed(it) }))
    }

    /** Reports that an article (editId) was shared. */
    @JvmStatic
    @JvmOverloads
    fun articleShareSuccess(editId: Any?, type: String, onSuccess: (String) -> Any? = ArticleShareSuccess, onFailed: (String) -> Any? = ArticleShareFailed) {
        HttpRequest.RequestBuilder(ApiUrls.articleShareSuccess)
            .addParams("edit_id", editId)
            .addParams("type", type)
            .enqueue(ArticleShareCallback({ onSuccess(it) }, { onFailed(it) }))
    }

    /** Sends an SMS code to phone (type "login", "register", ...); code 2 (phone not registered) goes to onUnregistered. */
    @JvmStatic
    @JvmOverloads
    fun sendCode(activity: BaseActivity, phone: String?, type: String, onSuccess: (CodeModel) -> Any? = HttpRequestUtilsSendCode1,
                 onUnregistered: (CodeModel) -> Any? = HttpRequestUtilsSendCode2) {
        HttpRequest.RequestBuilder(ApiUrls.sendSmsCode)
            .binder(activity)
            .addParams("phone", phone)
            .addParams("type", type)
            .enqueue(HttpRequestUtilsSendCode3(activity, { onSuccess(it) }, { onUnregistered(it) }))
    }

    /** Checks the SMS code sent to phone (msgId: the sending's id) without logging in. */
    @JvmStatic
    @JvmOverloads
    fun verificationPhone(activity: BaseActivity, phone: String?, code: String?, msgId: String?,
                          onSuccess: (VerifyPhoneModel) -> Any? = IgnoreVerifyPhoneModel) {
        HttpRequest.RequestBuilder(ApiUrls.checkSmsCode)
            .binder(activity)
            .addParams("phone", phone)
            .addParams("code", code)
            .addParams("msg_id", msgId)
            .enqueue(VerificationPhoneCallback(activity) { onSuccess(it) })
    }
}
