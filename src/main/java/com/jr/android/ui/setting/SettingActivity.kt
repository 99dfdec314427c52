package com.jr.android.ui.setting

import android.widget.ImageView
import android.widget.TextView
import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import app.setting.PermissionGrantCallback
import app.setting.SettingClickListener
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.ui.user.UserFragment
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import lib.base.util.WindowInsetsUtils
import org.alnotia.core.image.ImageLoader2
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.utils.ClipboardHelper
import java.io.File

/**
 * Settings: avatar (picked from the gallery and uploaded), nickname, shipping addresses, account security,
 * image cache, agreements and log-out. SettingClickListener handles the taps.
 */
class SettingActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_setting

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(this, true)
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, findViewById(R.id.titleContainer))
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "设置")
    }

    override fun onInitLayout() {
        showUserInfo()
    }

    override fun onBindListener() {
        onClick(SettingClickListener(this), R.id.backIv, R.id.userInfoContainer, R.id.nicknameHintTv, R.id.clearCacheTv,
            R.id.accountSafetyTv, R.id.logoutTv, R.id.addressHintTv, R.id.protocolTv, R.id.privacyAgreementTv)
    }

    /** The saved user's avatar and nickname. */
    fun showUserInfo() {
        val data = App.instance.userInfo().data
        findViewById<TextView>(R.id.nickNameTv).text = data.nickname ?: ""
        ImageLoader2.loadImage(this, data.avatar, findViewById<ImageView>(R.id.coverIv))
    }

    /** A new avatar is picked from the gallery once storage may be read. */
    fun onUserInfoClicked() {
        AndPermission.with(this)
            .runtime()
            .permission(*Permission.Group.STORAGE)
            .onGranted(PermissionGrantCallback<Any>(this))
            .onDenied { toast("需要存储权限才能更换头像") }
            .start()
    }

    /** The picked image was uploaded: it is shown at once, and the user tab loads the new info. */
    fun onUploadSuccess(path: String) {
        toast("上传成功")
        ImageLoader2.loadImage(this, File(path), findViewById<ImageView>(R.id.coverIv))
        EventBusManager.send(UserFragment::class.java.simpleName)
    }

    /** After log-out the text now on the clipboard is not offered for search on the log-in screen. */
    fun onLoggedOut() {
        val clip = try {
            ClipboardHelper.parseTxt(this)
        } catch (e: Throwable) {
            ""
        }
        AppUserPrefs.putValue("otherSearchWord", clip)
    }
}
