/*
 * Application start-up and app-wide state. onCreate first stores itself in the companion's app
 * field, so instance and getInstance work from then on. It then sets up HTTP, the pull-to-refresh
 * defaults and the request hooks before starting the outside SDKs, each one inside init. userInfo
 * loads the logged-in user lazily as JSON from AppUserPrefs, saveUserInfo writes it back, and
 * logout clears both. ActivityTracker keeps the activity list current, which clearAllActivity and
 * exit rely on.
 */
package com.jr.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import app.ads.TTAdSdkHolder
import app.core.RefreshHeaderFactory
import app.core.RefreshLayoutInitializer
import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import app.main.JPushAliasSetter
import app.main.JdInitListener
import app.main.JiguangVerifyCallback
import app.main.MobPrivacyCallback
import app.main.SignParamsAction
import app.main.TradeInitCallback
import app.main.VersionParamAction
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.bytedance.sdk.openadsdk.TTAdNative
import com.jr.android.model.UserModel
import com.kepler.jd.login.KeplerApiManager
import com.mob.MobSDK
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.upgrade.UpgradeListener
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.QbSdk
import org.alnotia.http.HttpRequest
import org.alnotia.http.JsonUtils
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The Application: SDK and HTTP set-up, the cached user info, and the list of open activities. */
class App : Application() {

    /**
     * Holds the cached user. It is null until userInfo parses a saved one or saveUserInfo(model)
     * sets it, and null again after logout.
     */
    private var user: UserModel? = null
    /**
     * Copy-on-write, so a loop over it walks a snapshot and is not disturbed when
     * onActivityDestroyed removes entries.
     */
    private val activities = CopyOnWriteArrayList<Activity>()

    override fun onCreate() {
        super.onCreate()
        // Set first, because App.instance, and so the lazy WeChat api, throws
        // IllegalStateException until this field is filled.
        app = this
        // Reads the debuggable flag of the installed manifest, so the value follows the build
        // type.
        isDebug = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // Registered before any activity exists, so the list misses none.
        registerActivityLifecycleCallbacks(ActivityTracker())
        HttpRequest.init(this)
        // every pull-to-refresh list gets the app's header and defaults (without a header a refresh never finishes)
        SmartRefreshLayout.setDefaultRefreshInitializer(RefreshLayoutInitializer.INSTANCE)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderFactory.INSTANCE)
        // From here on, every request's parameters pass through SignParamsAction.
        HttpRequest.paramsHook = SignParamsAction.INSTANCE
        @Suppress("DEPRECATION")
        val info = packageManager.getPackageInfo(packageName, 0)
        @Suppress("DEPRECATION")
        VersionParamAction.INSTANCE.invoke(info.versionName ?: "", info.versionCode)
        initSdks()
    }

    private fun initSdks() {
        // Each block runs in its own init call, so if this one throws, the SDKs after it are still
        // started.
        init("Baichuan") { AlibcTradeSDK.asyncInit(this, TradeInitCallback()) }
        init("Kepler") { KeplerApiManager.asyncInitSdk(this, JD_APP_KEY, JD_APP_SECRET, JdInitListener()) }
        init("JPush") {
            JPushInterface.setDebugMode(isDebug)
            JPushInterface.init(this)
            val aliasSetter = JPushAliasSetter(this)
            // The setter listens for the "appLoginSuc" event, so a later login sets the alias.
            EventBusManager.addListener("JPushAlias", aliasSetter, "appLoginSuc")
            // A saved appUserID means someone is already logged in, so the same setter runs at
            // once with an empty Intent.
            if (AppUserPrefs.getValue("appUserID", "").isNotEmpty()) aliasSetter.invoke("appLoginSuc", Intent())
        }
        init("JVerification") { JVerificationInterface.init(this, JiguangVerifyCallback.INSTANCE) }
        init("MobSDK") { MobSDK.submitPolicyGrantResult(true, MobPrivacyCallback()) }
        init("Pangle") { TTAdSdkHolder.INSTANCE.init(this) }
        init("X5") {
            QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {}
                override fun onViewInitFinished(isX5: Boolean) { Log.d(TAG, "X5 core: $isX5") }
            })
        }
        init("Bugly") {
            // Beta's upgrade settings are given before Bugly.init is called.
            Beta.autoCheckUpgrade = true
            // A found upgrade is passed on as an "appUpgrade" event that carries whether the check
            // was manual.
            Beta.upgradeListener = UpgradeListener { _, _, isManual, _ ->
                EventBusManager.send(Intent().putExtra("isManual", isManual), "appUpgrade")
            }
            Bugly.init(this, BUGLY_APP_ID, isDebug)
        }
    }

    /** A failing outside SDK is logged and does not stop the app from starting. */
    private inline fun init(sdk: String, block: () -> Unit) {
        // Catches Throwable rather than only Exception, so errors raised inside an SDK, such as a
        // missing class, are also logged and skipped.
        try {
            block()
        } catch (e: Throwable) {
            Log.e(TAG, "$sdk init failed", e)
        }
    }

    /** The logged-in user's info as last saved (one without data when nobody is logged in). */
    fun userInfo(): UserModel {
        user?.let { return it }
        val json = AppUserPrefs.getValue(USER_INFO, "")
        // Only a parsed user is cached. For empty or unreadable JSON a fresh UserModel comes back
        // on every call, so each later call reads AppUserPrefs again and logs bad JSON again.
        val loaded = if (json.isEmpty()) null else try {
            JsonUtils.moshi.adapter(UserModel::class.java).fromJson(json)
        } catch (e: Exception) {
            Log.e(TAG, "bad saved user info", e)
            null
        }
        return loaded?.also { user = it } ?: UserModel()
    }

    /** Saves the cached user info (after its fields were changed). */
    fun saveUserInfo() {
        // With no cached user nothing is written. Changes to the empty UserModel that userInfo
        // returns when nobody is logged in are therefore never saved.
        val current = user ?: return
        AppUserPrefs.putValue(USER_INFO, JsonUtils.moshi.adapter(UserModel::class.java).toJson(current))
    }

    fun saveUserInfo(model: UserModel) {
        user = model
        saveUserInfo()
    }

    /** Forgets the logged-in user. */
    fun logout() {
        user = null
        // Writes null under each of these keys. The next userInfo call then finds no JSON and
        // returns an empty UserModel.
        for (key in arrayOf(USER_INFO, "appUserID", "publicKey", "tbNickname", "tbCover")) AppUserPrefs.putValue(key, null)
    }

    /** Finishes every open activity except those whose simple class name is [except]. */
    fun clearAllActivity(except: String) {
        // Matches by simple class name, so clearAllActivity("X") keeps every open instance of a
        // class named X.
        for (activity in activities) {
            if (activity.javaClass.simpleName != except) activity.finish()
        }
    }

    /** Finishes every open activity. */
    fun exit() {
        for (activity in activities) activity.finish()
    }

    fun getWidth(): Int = resources.displayMetrics.widthPixels

    fun getHeight(): Int = resources.displayMetrics.heightPixels

    /** Directory for generated images (share posters). */
    fun getAppCacheDirImg(): File = File(externalCacheDir ?: cacheDir, "img").apply { mkdirs() }

    /**
     * Adds an activity when it is created and removes it when it is destroyed, so the list holds
     * those in between.
     */
    private inner class ActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
        override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        private const val TAG = "App"
        private const val USER_INFO = "userInfo"
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
        private const val JD_APP_KEY = "YOUR_JD_APP_KEY"
        private const val JD_APP_SECRET = "YOUR_JD_APP_SECRET"

        private var app: App? = null

        val instance: App
            /**
             * Throws IllegalStateException if read before onCreate has set app.
             */
            @JvmName("instance") get() = app ?: throw IllegalStateException("App is not created yet")

        @JvmStatic
        fun getInstance(): App = instance

        /** Debug build (test server, SDK debug logs); the about screen shows it. */
        var isDebug: Boolean = false

        /** WeChat API (pay requests). */
        val api: IWXAPI by lazy {
            // Built on first use, when it also registers the app id. Because it needs
            // App.instance, it works only after onCreate.
            WXAPIFactory.createWXAPI(instance, WECHAT_APP_ID, true).apply { registerApp(WECHAT_APP_ID) }
        }

        /** Pangle ad loader for native express ads. */
        @JvmStatic
        fun getAdNativeService(): TTAdNative = TTAdSdkHolder.INSTANCE.get().createAdNative(instance)
    }
}
