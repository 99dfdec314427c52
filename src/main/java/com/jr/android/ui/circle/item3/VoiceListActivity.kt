/*
 * Uses QuickListActivity to supply the list, so this class gives only the row layout, the row
 * binding and what start() sets up.
 */
package com.jr.android.ui.circle.item3

import android.graphics.Color
import app.circle.item.VoiceListItemClickHandler
import app.circle.item.VoiceListLoader
import com.jr.android.model.VoiceListModel
import com.jalvonia.www.R
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity

class VoiceListActivity : QuickListActivity<VoiceListModel.DataBean.ItemsBean>() {
    /**
     * Sets the divider, then the item-click handler, and only then calls refresh with the loader,
     * so both are in place before rows arrive.
     */
    override fun start() {
        setupDividerLine(Color.parseColor("#F4F4F4"))
        onItemClick(VoiceListItemClickHandler(this))
        refresh(VoiceListLoader(this))
    }

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: VoiceListModel.DataBean.ItemsBean, viewType: Int) {
        // sharecount is converted with toString, but studycount is passed as it is.
        holder.setText(R.id.titleTv, itemData.title).setText(R.id.lookCountTv, itemData.studycount).setText(R.id.shareTv, itemData.sharecount.toString()).setText(R.id.dateTv, itemData.created_at)
    }

    override fun onResultItemResId(): Int {
        return R.layout.item_voice
    }

}
