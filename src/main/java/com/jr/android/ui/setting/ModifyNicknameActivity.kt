/*
 * Edits the user's nickname. The field is prefilled from the cached user info, and save() sends
 * the trimmed text with a blank check first. ModifyNicknameCallback then calls onModifySuccess(),
 * which updates and saves the cached user, notifies the user tab, and finishes with RESULT_OK.
 */
package com.jr.android.ui.setting

import android.app.Activity
import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.feedback.EventBusManager
import app.setting.ModifyNicknameCallback
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.ui.user.UserFragment
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest

/** Changes the user's nickname (self_center/update_basic_info); the result is RESULT_OK once it is saved. */
class ModifyNicknameActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.activity_modify_nickname

    override fun onInitLayout() {
        findViewById<TextView>(R.id.hintTv).text = "好的昵称更容易让大家记住你"
        val nameEtc = findViewById<EditTextClear>(R.id.nameEtc)
        nameEtc.hint = "请输入昵称"
        // A null nickname shows an empty field, and the cursor is put at the end.
        nameEtc.setText(App.instance.userInfo().data.nickname ?: "")
        nameEtc.setSelection(nameEtc.text?.length ?: 0)
    }

    override fun onBindListener() {
        onClick({ save() }, R.id.saveBtn)
    }

    private fun save() {
        val nickname = findViewById<EditTextClear>(R.id.nameEtc).textStr.trim()
        // Text that is empty after trimming is rejected before any request is sent.
        if (nickname.isEmpty()) {
            toast("昵称不能为空")
            return
        }
        // Only "nickname" is sent, so other profile fields are not included in this request.
        HttpRequest.RequestBuilder(ApiUrls.modifyUserInfo)
            .binder(this)
            .addParams("nickname", nickname)
            .enqueue(ModifyNicknameCallback(this))
    }

    /** Saved on the server: the cached user takes the new nickname, and the user tab reloads. */
    fun onModifySuccess() {
        // Writes the trimmed field text into the cached user info, then saves it.
        App.instance.userInfo().data.nickname = findViewById<EditTextClear>(R.id.nameEtc).textStr.trim()
        App.instance.saveUserInfo()
        // The event is keyed by UserFragment's simple class name.
        EventBusManager.send(UserFragment::class.java.simpleName)
        toast("修改成功")
        // Set before finish() so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
