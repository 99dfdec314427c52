/*
 * First step of binding the Alipay account for withdrawals. The form is prefilled from the stored
 * user's real_name and alipay_account, check() validates the entries, and BindAliPayClickListener
 * handles back, hint and confirm. The static instance lets BindAliPayVerifyActivity finish this
 * form later; onInit sets it and onDestroy clears it only if it still points here.
 */
package com.jr.android.ui.setting.safety

import android.content.Context
import android.widget.TextView
import app.main.ViewIds
import app.ui.setting.safety.listeners.BindAliPayClickListener
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import lib.base.router.navigation.NavigationBuilder
import lib.base.util.WindowInsetsUtils
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.core.widgets.EditTextClear

/**
 * First step of binding the Alipay account that withdrawals go to: real name and account
 * (BindAliPayClickListener), then BindAliPayVerifyActivity, which closes this screen through [instance].
 */
class BindAliPayActivity : BaseActivity() {

    companion object {
        /** The open form, if any. */
        var instance: BindAliPayActivity? = null

        fun action(context: Context?) {
            NavigationBuilder(context, BindAliPayActivity::class.java).navigation()
        }
    }

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_bind_alipay

    override fun onInit() {
        // Set first, so the next step can reach this screen. A newer copy of the screen overwrites
        // an older one.
        instance = this
        StatusBarUtils.setLightStatusBar(this, true)
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, findViewById(R.id.titleContainer))
        findViewById<TextView>(R.id.titleTv).text = "绑定支付宝"
    }

    override fun onInitLayout() {
        val data = App.instance.userInfo().data
        // Null stored values become empty fields instead of being passed to setText.
        findViewById<EditTextClear>(ViewIds.nameEtc).setText(data.real_name ?: "")
        findViewById<EditTextClear>(ViewIds.accountEtc).setText(data.alipay_account ?: "")
    }

    override fun onBindListener() {
        onClick(BindAliPayClickListener(this), R.id.backIv, R.id.hintTv, R.id.confirmBtn)
    }

    /** Both fields are filled, and the account looks like a phone number or an e-mail address. */
    fun check(): Boolean {
        // Both values are trimmed, so spaces alone count as empty. Each failing case shows its own
        // toast and returns false.
        val name = findViewById<EditTextClear>(ViewIds.nameEtc).textStr.trim()
        val account = findViewById<EditTextClear>(ViewIds.accountEtc).textStr.trim()
        return when {
            name.isEmpty() -> false.also { toast("请输入真实姓名") }
            account.isEmpty() -> false.also { toast("请输入支付宝账号") }
            !account.matches(Regex("1\\d{10}")) && !account.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) ->
                false.also { toast("支付宝账号应为手机号或邮箱") }
            else -> true
        }
    }

    override fun onDestroy() {
        // Compared by identity, so destroying an older copy does not clear the reference to a
        // newer one still open.
        if (instance === this) instance = null
        super.onDestroy()
    }
}
