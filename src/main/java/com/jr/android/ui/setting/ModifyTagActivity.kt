/*
 * Edits the user's job tag with the same layout and flow as the nickname screen. The field is
 * prefilled from the cached job, and a blank value is rejected. The job field is sent, and on
 * success the cached user is updated and saved before the screen finishes with RESULT_OK.
 */
package com.jr.android.ui.setting

import android.app.Activity
import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.setting.ModifyTagCallback
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest

/** Changes the user's tag (their trade or job, `job` of the user info) through self_center/update_basic_info. */
class ModifyTagActivity : BaseActivity() {

    /**
     * Reuses the nickname layout; only the hint texts differ.
     */
    override fun onResultLayoutResId(): Int = R.layout.activity_modify_nickname

    override fun onInitLayout() {
        findViewById<TextView>(R.id.hintTv).text = "写下你的职业或标签，让粉丝更了解你"
        val nameEtc = findViewById<EditTextClear>(R.id.nameEtc)
        nameEtc.hint = "例如：宝妈、上班族、学生"
        // A null job shows an empty field, and the cursor is put at the end.
        nameEtc.setText(App.instance.userInfo().data.job ?: "")
        nameEtc.setSelection(nameEtc.text?.length ?: 0)
    }

    override fun onBindListener() {
        onClick({ save() }, R.id.saveBtn)
    }

    private fun save() {
        val tag = findViewById<EditTextClear>(R.id.nameEtc).textStr.trim()
        if (tag.isEmpty()) {
            toast("标签不能为空")
            return
        }
        // Only "job" is sent, to the same endpoint the nickname screen uses.
        HttpRequest.RequestBuilder(ApiUrls.modifyUserInfo)
            .binder(this)
            .addParams("job", tag)
            .enqueue(ModifyTagCallback(this))
    }

    fun onModifySuccess() {
        // Unlike the nickname screen, this sends no event to the user tab.
        App.instance.userInfo().data.job = findViewById<EditTextClear>(R.id.nameEtc).textStr.trim()
        App.instance.saveUserInfo()
        toast("修改成功")
        setResult(Activity.RESULT_OK)
        finish()
    }
}
