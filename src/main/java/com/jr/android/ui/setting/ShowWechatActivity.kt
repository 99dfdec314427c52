/*
 * Shows the WeChat account used for login and offers to fill in or change the WeChat number. When
 * BindWechatActivity comes back with RESULT_OK, the same onInitLayout runs again, so the status
 * and button text follow the stored weixin_no.
 */
package com.jr.android.ui.setting

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.ui.setting.safety.BindWechatActivity
import org.alnotia.utils.text.StringUtils

/** The WeChat account that the user logs in with, and the WeChat number shown to fans (which can be changed). */
class ShowWechatActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.activity_show_bind

    override fun onInitLayout() {
        val data = App.instance.userInfo().data
        findViewById<TextView>(R.id.nameTv).text = data.wx_nickname ?: ""
        // With no weixin_no, the status says WeChat login is bound and the button offers to fill
        // one in. Otherwise the status shows the number and the button offers to change it.
        findViewById<TextView>(R.id.statusTv).text =
            if (StringUtils.isEmpty(data.weixin_no)) "已绑定微信，可用微信登录" else "微信号：" + data.weixin_no
        findViewById<Button>(R.id.actionBtn).apply {
            text = if (StringUtils.isEmpty(data.weixin_no)) "填写微信号" else "修改微信号"
            visibility = android.view.View.VISIBLE
        }
    }

    override fun onBindListener() {
        onClick({
            startActivity(BindWechatActivity::class.java)
                .addParams("title", "填写微信号")
                .navigation { resultCode, _ -> if (resultCode == Activity.RESULT_OK) onInitLayout() }
        }, R.id.actionBtn)
    }
}
