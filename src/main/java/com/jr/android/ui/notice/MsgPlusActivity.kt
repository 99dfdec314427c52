/*
 * Activity form of the message centre, with the same list, adapter and request wiring as
 * MsgFragment. It adds its own status-bar and title-inset setup and a back button among the
 * clicked views. MsgPlusLoader fills the rows from start, MsgPlusActionHandler receives
 * "refreshMsg", and markAllRead hands the read-all reply to MsgPlusCallback.
 */
package com.jr.android.ui.notice

import app.api.endpoints.ApiUrls
import app.feedback.EventBusManager
import app.message.notice.MsgPlusActionHandler
import app.message.notice.MsgPlusCallback
import app.message.notice.MsgPlusClickHandler
import app.message.notice.MsgPlusItemClickListener
import app.message.notice.MsgPlusLoader
import app.message.notice.MsgPlusRefreshListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.MsgListModel
import com.jr.android.ui.adapter.MsgListAdapter
import lib.base.util.WindowInsetsUtils
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.http.HttpRequest

/**
 * The message centre (message/mess_list): unread counts of the three notice lists and the latest notices
 * by sender; "mark all read" (message/allisread) and the "refreshMsg" event reload it.
 */
class MsgPlusActivity : BaseActivity() {

    /** The rows shown: a header per sender followed by its notices (MsgPlusLoader fills it). */
    val data: MutableList<MsgListModel> = ArrayList()

    val adapter = MsgListAdapter(data)

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_msg_plus

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(this, true)
        // Looks up titleContainer in the inflated layout, so this relies on the content view
        // already being set.
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, findViewById(R.id.titleContainer))
        // MsgFragment registers under the same "refreshMsg" key, so one such event reaches both
        // screens whenever both are registered.
        EventBusManager.addListener(this, MsgPlusActionHandler(this), "refreshMsg")
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewX>(R.id.msgRv).apply {
            // The label is needed because inside apply a bare adapter would mean the
            // RecyclerViewX's own property.
            adapter = this@MsgPlusActivity.adapter
            // Paging is switched off, so MsgPlusLoader's refresh is the only way rows arrive.
            loadMoreEnable(false)
        }
    }

    override fun onBindListener() {
        // Five views share one MsgPlusClickHandler; compared with MsgFragment, the extra one is
        // backIv.
        onClick(MsgPlusClickHandler(this), R.id.backIv, R.id.readMsgIv, R.id.systemMsgTv, R.id.recommendTv, R.id.platformNoticeTv)
        findViewById<CompatSwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(MsgPlusRefreshListener(this))
        adapter.setOnItemClickListener(MsgPlusItemClickListener(this))
    }

    override fun start() {
        findViewById<RecyclerViewX>(R.id.msgRv).refresh(MsgPlusLoader(this))
    }

    fun markAllRead() {
        // The request carries no parameters beyond the binder. Its reply goes to MsgPlusCallback
        // rather than to the fragment's callback.
        HttpRequest.RequestBuilder(ApiUrls.red_all_msg)
            .binder(this)
            .enqueue(MsgPlusCallback(this))
    }
}
