package com.jr.android.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import app.screen.WebBackClickListener
import app.screen.WebCloseClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import lib.base.router.navigation.NavigationBuilder

/**
 * A web page under a title bar (agreements, rules, notices, shop pages...). The page is a [WebFragment];
 * back steps back inside the page first, close leaves at once, reload loads the first url again.
 */
class WebActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startAction(context: Context?, title: String?, url: String?) {
            NavigationBuilder(context, WebActivity::class.java)
                    .addParams("title", title ?: "")
                    .addParams("url", url ?: "")
                    .navigation()
        }
    }

    private var webFragment: WebFragment? = null

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_web

    override fun onInitLayout() {
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "")
        val fragment = WebFragment.getInstance(getParams("url", ""))
        supportFragmentManager.beginTransaction().replace(R.id.contentContainer, fragment).commitNow()
        webFragment = fragment
    }

    override fun onBindListener() {
        findViewById<View>(R.id.backIv).setOnClickListener(WebBackClickListener(this))
        findViewById<View>(R.id.closeIv).setOnClickListener(WebCloseClickListener(this))
        findViewById<View>(R.id.refreshIv).setOnClickListener {
            webFragment?.let { it.start(it.baseUrl, true) }
        }
    }

    override fun onBackPressed() {
        if (webFragment?.onBackPressed() == true) return
        super.onBackPressed()
    }
}
