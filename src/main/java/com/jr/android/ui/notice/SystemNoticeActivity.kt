/*
 * A QuickListActivity of MsgList rows showing titles, loaded through SystemNoticeListCallback. A
 * tapped row opens MsgDetailActivity with that row's id.
 */
package com.jr.android.ui.notice

import app.message.notice.SystemNoticeBackListener
import app.message.notice.SystemNoticeListCallback
import com.jalvonia.www.R
import com.jr.android.newModel.MsgList
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity

/** The paged list of system notices (message/mess_typelist, type 3); a notice opens MsgDetailActivity. */
class SystemNoticeActivity : QuickListActivity<MsgList>() {

    override fun onResultItemResId(): Int = R.layout.item_msg_list

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: MsgList, viewType: Int) {
        holder.setText(R.id.titleTv, itemData.title)
    }

    override fun onBindListener() {
        toolbar?.setNavigationOnClickListener(SystemNoticeBackListener(this))
        // Unlike the platform and recommend lists, the tap is handled inline: item.id goes to
        // MsgDetailActivity.action as the "id" extra.
        onItemClick { _, _, item -> MsgDetailActivity.action(this, item.id) }
    }

    override fun start() {
        refresh(SystemNoticeListCallback(this))
    }
}
