/*
 * A QuickListActivity of MsgList rows that shows only each notice's title. The first page load
 * goes through PlatformNoticeListCallback, and row taps and the toolbar back arrow each go to
 * their own listener.
 */
package com.jr.android.ui.notice

import app.message.notice.PlatformNoticeBackListener
import app.message.notice.PlatformNoticeListCallback
import app.message.notice.PlatformNoticeItemClickListener
import com.jalvonia.www.R
import com.jr.android.newModel.MsgList
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity

/** The paged list of 平台公告 (message/mess_typelist, type 1); a notice opens its page in WebActivity. */
class PlatformNoticeActivity : QuickListActivity<MsgList>() {

    override fun onResultItemResId(): Int = R.layout.item_msg_list

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: MsgList, viewType: Int) {
        holder.setText(R.id.titleTv, itemData.title)
    }

    override fun onBindListener() {
        // toolbar may be null, and then no back handler is set at all.
        toolbar?.setNavigationOnClickListener(PlatformNoticeBackListener(this))
        adapter.setOnItemClickListener(PlatformNoticeItemClickListener(this))
    }

    override fun start() {
        // A new PlatformNoticeListCallback is created on each start.
        refresh(PlatformNoticeListCallback(this))
    }
}
