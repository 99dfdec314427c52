/*
 * Hosts MsgFragment in the content container and hands the platform and system notice links to
 * their own listeners, each given this activity.
 */
package com.jr.android.ui.notice

import app.message.notice.OpenPlatformNoticeListener
import app.message.notice.OpenSystemNoticeListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity

/** The older message screen: links to the platform and system notices over the message centre (MsgFragment). */
class MsgActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.activity_msg

    override fun onInitLayout() {
        // A fragment that is already in the container, such as one restored after a configuration
        // change, is kept rather than replaced by a fresh, empty MsgFragment.
        if (supportFragmentManager.findFragmentById(R.id.contentContainer) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.contentContainer, MsgFragment()).commitNow()
        }
    }

    override fun onBindListener() {
        findViewById<android.view.View>(R.id.a10PlatformLinkTv).setOnClickListener(OpenPlatformNoticeListener(this))
        findViewById<android.view.View>(R.id.a10SystemLinkTv).setOnClickListener(OpenSystemNoticeListener(this))
    }
}
