/*
 * Shows a single notice. The activity builds one WebFragment with itself and places it in the
 * container. start then asks the server for the notice's detail and hands the reply to
 * MsgDetailCallback together with this activity. Back and share taps go to their own listeners.
 */
package com.jr.android.ui.notice

import android.content.Context
import app.api.endpoints.ApiUrls
import app.message.notice.MsgDetailBackListener
import app.message.notice.MsgDetailCallback
import app.message.notice.MsgDetailToastListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.ui.WebFragment
import lib.base.router.navigation.NavigationBuilder
import lib.base.util.WindowInsetsUtils
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.http.HttpRequest

/**
 * One notice (message/notice_detail): its title and time, and its page in a WebFragment. The notice is the
 * "id" extra, or the "data" of a server route.
 */
class MsgDetailActivity : BaseActivity() {

    companion object {
        /**
         * Stores id under the "id" extra, which start reads before anything else.
         */
        fun action(context: Context, id: String?) {
            NavigationBuilder(context, MsgDetailActivity::class.java).addParams("id", id).navigation()
        }
    }

    /**
     * Created together with the activity, before any layout exists. This same instance is the one
     * that onInitLayout puts into the container.
     */
    val webViewFragment: WebFragment = WebFragment.getInstance()

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_msg_detail

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(this, true)
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, findViewById(R.id.titleContainer))
    }

    override fun onInitLayout() {
        supportFragmentManager.beginTransaction().replace(R.id.contentContainer, webViewFragment).commitNow()
    }

    override fun onBindListener() {
        findViewById<android.view.View>(R.id.backIv).setOnClickListener(MsgDetailBackListener(this))
        findViewById<android.view.View>(R.id.shareTv).setOnClickListener(MsgDetailToastListener(this))
    }

    override fun start() {
        // The "id" extra wins, and "data" is used only when "id" is missing or empty. For example,
        // id "" with data "42" sends id=42, while id "7" sends 7 whatever "data" holds.
        HttpRequest.RequestBuilder(ApiUrls.noticeDetailNew)
            .binder(this)
            .get()
            .addParams("id", getParams("id", "").ifEmpty { getParams("data", "") })
            .enqueue(MsgDetailCallback(this))
    }
}
