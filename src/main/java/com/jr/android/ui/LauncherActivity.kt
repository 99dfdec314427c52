package com.jr.android.ui

import android.Manifest
import android.util.Log
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import com.orhanobut.logger.Logger
import app.main.ViewIds
import app.ads.TTAdSdkHolder
import app.screen.AdBitmapLoader
import app.screen.LaunchAdCheck
import app.screen.LaunchSkip
import app.screen.LauncherAdChecker
import app.screen.LoginPermissionDeniedAction
import app.screen.LoginPermissionGrantedAction
import app.screen.SkipClickListener
import app.screen.SplashAdListener
import app.screen.StartAdClickListener
import app.screen.StartAdConsumer
import app.screen.ViewOffsetRunnable
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.newModel.StartAdModel
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.ui.login.LoginActivity
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R
import com.yanzhenjie.permission.AndPermission
import app.feedback.AppUserPrefs
import org.alnotia.core.image.ImageLoader2
import org.alnotia.http.JsonUtils
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.text.StringUtils

/**
 * Splash screen that decides where the app goes after launch: it asks for runtime permissions,
 * checks the stored user ID, and then shows a cached or server-sent image ad, a network splash ad,
 * or navigates straight on.
 */
class LauncherActivity : BaseActivity() {

    /**
     * onResume calls go() only while this is true; it starts false, so the first resume does not
     * navigate.
     */
    var canJump = false
    /**
     * Set at the start of onInit; the log lines in onInit, go() and goToMain() print milliseconds
     * elapsed since this moment.
     */
    var time: Long = 0L

    private val isExpress = false
    private var ttAdNative: TTAdNative? = null
    private val fetchSplashADTime = 2000
    /**
     * Passed as the timeout argument of loadSplashAd in fetchSplashAD, in milliseconds.
     */
    private val minSplashTimeWhenNoAD = 3000
    private val mCodeId = "YOUR_SPLASH_AD_CODE_ID"
    /**
     * The ad native is created before the permission request so that fetchSplashAD, which the
     * later flow can reach, has an object to load from.
     */
    override fun onInit() {
        time = System.currentTimeMillis()
        setContentView(R.layout.activity_launcher)
        // Clearing the window background leaves only the launcher layout to be drawn.
        window.setBackgroundDrawable(null)
        ttAdNative = TTAdSdkHolder.INSTANCE.get().createAdNative(this)
        val startTime = System.currentTimeMillis()
        Logger.e("ADService:" + (startTime - time))
        // The outcome is handled by the granted and denied actions, which both receive this
        // activity to continue the launch flow.
        AndPermission.with(this)
                .runtime()
                .permission(
                        arrayOf(
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                )
                .onGranted(LoginPermissionGrantedAction(this))
                .onDenied(LoginPermissionDeniedAction(this))
                .start()
        Logger.e("ADService:" + (System.currentTimeMillis() - startTime))
        findViewById<FrameLayout>(ViewIds.adContainer).setOnClickListener(StartAdClickListener(this))
        findViewById<TextView>(ViewIds.countDownTv).setOnClickListener(SkipClickListener(this))
    }

    /**
     * A cached ad JSON under "startAdPic" is preferred over a network request. Three cases: an
     * empty value requests the ad from the server; a value that fails to parse is logged and also
     * falls back to the request; a parsed model passes its data list on to showLauncherAD.
     */
    private fun checkShowAD() {
        val startAdPic = AppUserPrefs.getValue("startAdPic", "")
        if (StringUtils.isEmpty(startAdPic)) {
            requestLauncherAD()
        } else {
            var startAdModel: StartAdModel? = null
            try {
                startAdModel = JsonUtils.moshi.adapter(StartAdModel::class.java).fromJson(startAdPic)
            } catch (e: Exception) {
                Log.e(JsonUtils::class.java.simpleName,
                        "json or class error , from  " + StartAdModel::class.java.simpleName + " \nerror json :" + startAdPic)
                e.printStackTrace()
            }
            if (startAdModel != null) {
                showLauncherAD(startAdModel.data)
            } else {
                requestLauncherAD()
            }
        }
    }

    /**
     * A null or empty list falls back to the "hasCsjAd" setting. If that setting is empty, the
     * server is asked and LaunchAdCheck or LaunchSkip continues the flow. If it is exactly "on", a
     * splash ad is fetched. Any other value, for example "off", goes on without an ad. A non-empty
     * list loads only the first entry's path as a bitmap.
     */
    fun showLauncherAD(list: List<StartAdModel.DataBean>?) {
        if (list == null || list.isEmpty()) {
            val hasCsjAd = AppUserPrefs.getValue("hasCsjAd", "")
            if (StringUtils.isEmpty(hasCsjAd)) {
                HttpRequestUtils.hasCsjAd(this, LaunchAdCheck (this), LaunchSkip(this))
            } else {
                if (hasCsjAd == "on") {
                    fetchSplashAD()
                } else
                    go()
            }
            return
        }
        val path = list[0].path
        ImageLoader2.loadUrlAsBitmap(this, path, AdBitmapLoader(this))
    }

    override fun onInitLayout() {
    }


    /**
     * Passes false as hasShowAd, unlike the default used by checkShowAD, then queries the CSJ ad
     * switch with no callbacks.
     */
    override fun start() {
        requestLauncherAD(false)
        HttpRequestUtils.hasCsjAd(this)
    }

    override fun onBindListener() {
    }

    override fun onResume() {
        super.onResume()
        if (canJump) {
            go()
        }
    }

    override fun onPause() {
        super.onPause()
    }


    /**
     * Left empty so the back button cannot leave the splash screen.
     */
    override fun onBackPressed() {

    }

    /**
     * isGranted is not read; only a non-empty stored user ID leads to the ad check, and otherwise
     * navigation goes on at once.
     */
    fun checkUserLogin(isGranted: Boolean) {
        if (AppUserPrefs.getValue("appUserID", "") != "")
            checkShowAD()
        else go()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Returning true consumes the key, so back and home presses do nothing here.
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME -> return true
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override val isUsingBaseLayout: Boolean get() {
        return false
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_launcher
    }


    /**
     * A logged-in user with no invite code is sent to bind one first. Otherwise the stored user ID
     * chooses the main screen or the login screen. Every branch finishes this activity.
     */
    fun go() {
        if (App.instance.userInfo() != null && App.instance.userInfo().data != null) {
            if (StringUtils.isEmpty(App.instance.userInfo().data.invite_code)) {
                BindInviteCodeActivity.updateInviteCode(this, 2).navigation()
                finish()
                return
            }
        }
        if (!StringUtils.isEmpty(AppUserPrefs.getValue("appUserID", ""))) {
            goToMain()
        } else {
            LoginActivity.action(this)
            finish()
            Logger.e("ADService6:" + (System.currentTimeMillis() - time))
        }
    }

    /**
     * checkShowAD relies on the default of true; start() passes false explicitly.
     */
    private fun requestLauncherAD(hasShowAd : Boolean = true) {
        HttpRequestUtils.requestLauncherAD (this, 0, StartAdConsumer (this, hasShowAd), LauncherAdChecker(this))
    }

    private fun goToMain() {
        MainActivity.action(this)
        finish()
        Logger.e("ADService5:" + (System.currentTimeMillis() - time))
    }



    /**
     * isExpress is false, so the image-size branch runs and requests an ad that matches the full
     * screen size in pixels.
     */
    fun fetchSplashAD() {
        val builder: AdSlot.Builder
        if (isExpress) {
            builder = AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setExpressViewAcceptedSize(1080f, 1920f)
        } else {
            // 屏幕宽度（像素）
            val width = App.instance.getWidth()
            // 屏幕高度（像素）
            val height = App.instance.getHeight()
            val iv = findViewById<ImageView>(ViewIds.iconIv)
            // The runnable runs once, just before the icon's next draw, and is given the screen
            // height wrapped in an IntRef.
            OneShotPreDrawListener.add(iv, ViewOffsetRunnable(iv, kotlin.jvm.internal.Ref.IntRef().apply { element = height }))
            Logger.d("width:$width height:$height")
            builder = AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(width, height)
        }
        val adSlot = builder.build()
        // The call is skipped when ttAdNative is null; SplashAdListener receives the load result
        // for this activity.
        ttAdNative?.loadSplashAd(adSlot, SplashAdListener(this), minSplashTimeWhenNoAD)

    }
}
