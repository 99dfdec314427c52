/*
 * Screen where a user enters, or receives through a MobLink scene, an invite code and binds it to
 * an account. A code is first checked by requestBoss, which posts it to login/comforim and hands
 * the result to BossRequestCallback. submit then binds the code through bandinvite, or for type 1
 * opens mobile registration with the stored nickname, cover and sex. The isLoginSuc flag is state
 * shared across these calls: once requestUserInfo has run, later scene returns fetch user info
 * instead of checking a code. onNewIntent replaces the intent so that MobLink can read a scene
 * that arrives while the screen is open.
 */
package com.jr.android.ui.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.main.core.ui.login.LaterOnClickListener
import app.main.core.ui.login.BackClickListener
import app.main.core.ui.login.LoginClickListener
import app.main.core.ui.login.AppLoginSucListener
import app.main.core.ui.login.InviteCodeUiUpdater
import app.main.core.ui.login.BossRequestCallback
import app.main.core.ui.login.UserInfoCallback
import app.main.core.ui.login.BindInviteCallback
import app.main.core.ui.login.GpsCallback
import app.main.core.ui.login.InviteCodeTextWatcher
import app.main.ViewIds

import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.ui.login.mobile.LoginMobileActivity2
import com.jr.android.utils.LocationUtils
import com.mob.moblink.MobLink
import com.mob.moblink.Scene
import com.mob.moblink.SceneRestorable
import com.jalvonia.www.R

import com.orhanobut.logger.Logger

import org.alnotia.async.DelayExecutor
import org.alnotia.http.HttpRequest
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.CalendarUtils
import org.alnotia.utils.text.StringUtils
import org.alnotia.core.statusbar.StatusBarUtils
import app.feedback.EventBusManager

import java.util.concurrent.Future

import org.alnotia.core.widgets.EditTextClear

class BindInviteCodeActivity : BaseActivity(), SceneRestorable {
    override val isShowTitle = false
    var task: Future<*>? = null
    var isLoginSuc = false

    /**
     * isLoginSuc is tested first, so after a login any code in the scene is ignored. The field
     * update is posted to the UI thread, but the branch below runs at once on the calling thread.
     */
    override fun onReturnSceneData(scene: Scene?) {
        Logger.e("onReturnSceneData path:${scene?.params}")
        // A null scene or a scene without "invite_code" gives an empty code, which prompts the
        // user instead of calling requestBoss.
        val inviteCode = if (scene == null) "" else {
            scene.params["invite_code"]?.toString() ?: ""
        }
        Logger.e("onReturnSceneData inviteCode:$inviteCode")
        DelayExecutor.runOnUiThread(InviteCodeUiUpdater(this, inviteCode))
        when {
            isLoginSuc -> {
                requestUserInfo()
            }
            StringUtils.isEmpty(inviteCode) -> {
                toast("请输入邀请码或邀请人手机号")
            }
            else -> {
                requestBoss(inviteCode)
            }
        }
    }

    /**
     * Returns the current text of the mobileEtb field, which the text watcher and click listeners
     * are built to read from.
     */
    fun getMobile(): String {
        val mobileEtb = findViewById<EditTextClear>(ViewIds.mobileEtb)
        return mobileEtb.getText().toString()
    }

    fun requestBoss(inviteCode: String) {
        HttpRequest.RequestBuilder("login/comforim")
                .addParams("invite_code", inviteCode)
                .enqueue(BossRequestCallback(this, inviteCode))
    }

    /**
     * A missing "type" parameter counts as 1, so a screen opened without a type takes the
     * registration branch.
     */
    fun submit(inviteCode: String) {
        if (getType() != 1) {
            requestBindInvite(inviteCode)
        } else {
            LoginMobileActivity2.register(this, getId(), inviteCode, getParams("nickname", ""), getParams("cover", ""), getParams("sex", "")).navigation()
        }
    }

    fun requestUserInfo() {
        // The flag is set before the request is sent, so it stays true even if the request fails.
        isLoginSuc = true
        HttpRequest.RequestBuilder("self_center/get_userinfo").get().binder(this).enqueue(UserInfoCallback(this))
    }

    fun requestBindInvite(inviteCode: String) {
        HttpRequest.RequestBuilder("/selfsetting/bandinvite")
                .addParams("invite_code", inviteCode)
                .enqueue(BindInviteCallback(this))
    }

    fun getType(): Int {
        return getParams("type", 1)
    }


    /**
     * Types 2 and 3, which updateInviteCode passes, reload user info. Any other type, including
     * the default 1, just leaves the screen.
     */
    fun next() {
        when (getType()) {
            2,
            3 -> {
                requestUserInfo()
            }
            else -> {
                onBackPressed()
            }
        }
    }

    override fun onBindListener() {
        findViewById<TextView>(ViewIds.laterOnTv).setOnClickListener(LaterOnClickListener(this))
        findViewById<ImageView>(ViewIds.backTv).setOnClickListener(BackClickListener(this))

        val mobileEtb = findViewById<EditTextClear>(ViewIds.mobileEtb)
        mobileEtb.addTextChangedListener(InviteCodeTextWatcher(this))
        findViewById<TextView>(ViewIds.loginTv).setOnClickListener(LoginClickListener(this))
    }

    /**
     * Cancels any pending task with interruption before the activity is torn down.
     */
    override fun onDestroy() {
        task?.cancel(true)
        super.onDestroy()
    }

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)
        // Subscribes to the "appLoginSuc" event with a listener bound to this activity.
        EventBusManager.addListener(this, AppLoginSucListener(this), "appLoginSuc")

    }

    override fun onInitLayout() {
        val laterOnTv = findViewById<TextView>(ViewIds.laterOnTv)
        laterOnTv.visibility = View.VISIBLE
    }

    /**
     * MobLink.updateNewIntent reads the scene from getIntent(), so setIntent must run first or
     * MobLink would see the old intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.e("onNewIntent onNewIntent")
        setIntent(intent)
        MobLink.updateNewIntent(getIntent(), this)
    }


    override fun onResultLayoutResId(): Int {
        return R.layout.activity_bind_invite_code
    }

    override fun searchParse() {

    }

    /**
     * Location starts only when user data exists, a comparison of created_at shifted by 3 days
     * against the current time passes, area_end_time is not empty and already past, and checkGps
     * returns true.
     */
    override fun start() {
        if (App.getInstance().userInfo() != null && App.getInstance().userInfo().data != null) {
            val userInfo = App.getInstance().userInfo()
            val data = userInfo.data
            val created_at = data.created_at
            val date = CalendarUtils.toDate(created_at)
            if (CalendarUtils.after(CalendarUtils.beforeDayToLong(date, 3), CalendarUtils.timeInMillis()) && !StringUtils.isEmpty(data.area_end_time)) {
                if (CalendarUtils.timeInMillis() > CalendarUtils.toLong(data.area_end_time) && LocationUtils.checkGps()) {
                    // the first argument keeps its default value
                    LocationUtils.start(callback = GpsCallback)
                }
            }
        }

    }

    companion object {

        /**
         * Builds navigation for the registration path: type 1 plus the id, nickname, cover and sex
         * that submit later reads back.
         */
        fun action(context: Context, uID: String, nickname: String, cover: String, sex: String): NavigationBuilder {
            return NavigationBuilder(context, BindInviteCodeActivity::class.java)
                    .addParams("id", uID)
                    .addParams("nickname", nickname)
                    .addParams("cover", cover)
                    .addParams("sex", sex)
                    .addParams("type", 1)
        }

        fun updateInviteCode(context: Context, type: Int = 2): NavigationBuilder {
            return NavigationBuilder(context, BindInviteCodeActivity::class.java)
                    .addParams("type", type)
        }
    }

}
