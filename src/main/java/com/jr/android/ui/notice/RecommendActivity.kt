/*
 * A QuickListActivity of MsgList rows that shows only each notice's title. Loading goes through
 * RecommendListCallback, and row taps and the toolbar back arrow go to their own listeners.
 */
package com.jr.android.ui.notice

import app.message.notice.RecommendBackListener
import app.message.notice.RecommendListCallback
import app.message.notice.RecommendItemClickListener
import com.jalvonia.www.R
import com.jr.android.newModel.MsgList
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity

/** The paged list of 活动推荐 (message/mess_typelist, type 2); a notice opens its page in WebActivity. */
class RecommendActivity : QuickListActivity<MsgList>() {

    override fun onResultItemResId(): Int = R.layout.item_msg_list

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: MsgList, viewType: Int) {
        holder.setText(R.id.titleTv, itemData.title)
    }

    override fun onBindListener() {
        // With a null toolbar the safe call skips this, and no back handler is set.
        toolbar?.setNavigationOnClickListener(RecommendBackListener(this))
        adapter.setOnItemClickListener(RecommendItemClickListener(this))
    }

    override fun start() {
        refresh(RecommendListCallback(this))
    }
}
