/*
 * Shows a detail page for one item, selected by an "id" parameter, inside a CompatWebView.
 * action() opens the screen with the id, and start() sends it to "college/carousel_detail",
 * passing the result to SchoolDetailCallback. The back, like and share views each get a listener
 * built around this activity. The web view is resumed, paused and destroyed along with the
 * activity. A back press moves back through the page history before it closes the screen, except
 * on two pages.
 */
package com.jr.android.ui.circle.item3

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.main.ViewIds
import app.circle.item.LikeClickListener
import app.circle.item.SchoolDetailBackClickListener
import app.circle.item.SchoolDetailCallback
import app.circle.item.SchoolShareClickListener
import com.jr.android.BaseActivity
import com.jr.android.newModel.SchoolDetailModel
import com.kxgl.x5webview.CompatWebView
import com.jalvonia.www.R
import org.alnotia.http.HttpRequest
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.statusbar.StatusBarUtils

class SchoolDetailActivity : BaseActivity() {
    @JvmField var item: SchoolDetailModel? = null
    override fun onResultLayoutResId(): Int {
        return R.layout.activity_scholl_detail
    }

    companion object {
        /**
         * The id goes in as a one-element array under "id", the key that start() reads back
         * through getParams.
         */
        fun action(context: Context?, id: String) {
            NavigationBuilder(context, SchoolDetailActivity::class.java)
                    .addParams("id", arrayOf(id))
                    .navigation()
        }
    }

    override fun onBindListener() {
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(SchoolDetailBackClickListener(this))
        findViewById<TextView>(ViewIds.likeTv).setOnClickListener(LikeClickListener(this))
        findViewById<TextView>(ViewIds.shareTv).setOnClickListener(SchoolShareClickListener(this))
    }

    override fun start() {
        // When no "id" parameter is present, getParams falls back to "" and the request is still
        // sent.
        HttpRequest.RequestBuilder("college/carousel_detail")
                .addParams("id", getParams("id", ""))
                .enqueue(SchoolDetailCallback(this))
    }

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(getActivity(), true)
        fitSystemWindows(findViewById<ConstraintLayout>(ViewIds.titleContainer))
    }

    override fun onInitLayout() {
        // Lets page media start playing without the user tapping first.
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.mediaPlaybackRequiresUserGesture = false
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips resuming when the view is not found.
        findViewById<CompatWebView>(ViewIds.progressWebView)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<CompatWebView>(ViewIds.progressWebView)?.onPause()
    }
    
    override val isUsingBaseLayout: Boolean get() {
        return false
    }

    override fun onBackPressed() {
        // isBack records whether the activity's default back handling should run after the
        // web-view checks.
        var isBack = false
        // If any check below throws, isBack stays false and the screen stays open.
        try {
            if (findViewById<CompatWebView>(ViewIds.progressWebView) != null) {
                // With history present and the current URL outside both prefixes, goBack() runs
                // and isBack stays false, so the activity remains.
                if (findViewById<CompatWebView>(ViewIds.progressWebView).canGoBack()) {
                    // On the loading and single detail pages the screen is closed instead of going back in the web view
                    if (!findViewById<CompatWebView>(ViewIds.progressWebView).url.startsWith("http://mall.example/seller/app/loading") &&
                            !findViewById<CompatWebView>(ViewIds.progressWebView).url.startsWith("http://mall.example/seller//app/toAppSingleDetail")) {
                        findViewById<CompatWebView>(ViewIds.progressWebView).goBack()
                    } else {
                        isBack = true
                    }
                } else {
                    isBack = true
                }
            } else {
                // Without a web view, back closes the screen as usual.
                isBack = true
            }
        }catch (e: Exception) {

        }

        if (isBack)
            super.onBackPressed()
    }

    override fun onDestroy() {

        // The web view is hidden and destroyed before super.onDestroy() runs.
        if (findViewById<CompatWebView>(ViewIds.progressWebView) != null) {
            findViewById<CompatWebView>(ViewIds.progressWebView).visibility = View.GONE
            findViewById<CompatWebView>(ViewIds.progressWebView)?.destroy()
        }

        super.onDestroy()
    }
}
