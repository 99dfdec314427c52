/*
 * Shows the message-centre rows in a RecyclerViewX whose adapter is built on the data list. start
 * hands loading to MsgFragmentLoader, swipe gestures go to MsgFragmentRefreshListener, and a
 * "refreshMsg" event reaches MsgFragmentActionHandler. markAllRead posts the read-all request and
 * passes the reply to MsgFragmentCallback.
 */
package com.jr.android.ui.notice

import app.api.endpoints.ApiUrls
import app.feedback.EventBusManager
import app.message.notice.MsgFragmentActionHandler
import app.message.notice.MsgFragmentCallback
import app.message.notice.MsgFragmentClickHandler
import app.message.notice.MsgFragmentItemClickListener
import app.message.notice.MsgFragmentLoader
import app.message.notice.MsgFragmentRefreshListener
import com.jalvonia.www.R
import com.jr.android.newModel.MsgListModel
import com.jr.android.ui.adapter.MsgListAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.http.HttpRequest

/** The message centre as a fragment (in MsgActivity); see MsgPlusActivity. */
class MsgFragment : BaseFragment() {

    /**
     * The row list handed to MsgListAdapter when the fragment is constructed.
     */
    val data: MutableList<MsgListModel> = ArrayList()

    val adapter = MsgListAdapter(data)

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.fragment_msg

    override fun onInit() {
        EventBusManager.addListener(this, MsgFragmentActionHandler(this), "refreshMsg")
    }

    override fun onInitLayout() {
        requireView().findViewById<RecyclerViewX>(R.id.msgRv).apply {
            // Inside apply, a bare adapter would mean the RecyclerViewX's own property, so
            // this@MsgFragment is needed to pick the fragment's adapter.
            adapter = this@MsgFragment.adapter
            // Load-more is switched off, so the rows only change through refreshes.
            loadMoreEnable(false)
        }
    }

    override fun onBindListener() {
        // One MsgFragmentClickHandler serves all four views.
        onClick(MsgFragmentClickHandler(this), R.id.readMsgIv, R.id.systemMsgTv, R.id.recommendTv, R.id.platformNoticeTv)
        requireView().findViewById<CompatSwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(MsgFragmentRefreshListener(this))
        adapter.setOnItemClickListener(MsgFragmentItemClickListener(this))
    }

    override fun start() {
        // requireView throws when the view does not exist yet, so start must only run once the
        // fragment's view has been created.
        requireView().findViewById<RecyclerViewX>(R.id.msgRv).refresh(MsgFragmentLoader(this))
    }

    fun markAllRead() {
        // Sent with nothing but the binder, to the same endpoint that MsgPlusActivity.markAllRead
        // uses.
        HttpRequest.RequestBuilder(ApiUrls.red_all_msg)
            .binder(this)
            .enqueue(MsgFragmentCallback(this))
    }
}
