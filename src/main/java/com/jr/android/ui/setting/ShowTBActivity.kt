/*
 * Shows the Taobao account the user has authorised. The nickname is the stored user's tb_rid_name,
 * or the saved "tbNickname" preference when that is empty. The picture comes from the "tbCover"
 * preference, and the status line is fixed text.
 */
package com.jr.android.ui.setting

import android.widget.ImageView
import android.widget.TextView
import app.feedback.AppUserPrefs
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import org.alnotia.core.image.ImageLoader2
import org.alnotia.utils.text.StringUtils

/** The Taobao account that the user authorised (its nickname and picture as Taobao gave them). */
class ShowTBActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.activity_show_bind

    override fun onInitLayout() {
        val data = App.instance.userInfo().data
        // When StringUtils.isEmpty rejects tb_rid_name, the nickname comes from the preference,
        // which itself falls back to an empty string.
        val name = data.tb_rid_name.takeUnless { StringUtils.isEmpty(it) } ?: AppUserPrefs.getValue("tbNickname", "")
        findViewById<TextView>(R.id.nameTv).text = name
        findViewById<TextView>(R.id.statusTv).text = "已完成淘宝授权，购物可获得返利"
        ImageLoader2.loadImage(this, AppUserPrefs.getValue("tbCover", ""), findViewById<ImageView>(R.id.coverIv))
    }
}
