/*
 * Lists IVMainModel items. start sets a light divider, makes a row open its h5url in WebActivity
 * under its title, and refreshes the list through VoiceListLoadCallback with this fragment. Each
 * row shows the title, study count, share count and creation date.
 */
package com.jr.android.ui.circle.item3

import android.graphics.Color
import app.circle.item.VoiceListLoadCallback
import com.jalvonia.www.R
import com.jr.android.model.IVMainModel
import com.jr.android.ui.WebActivity
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.fragments.QuickListFragment
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

/** The voice lessons of college section [cid] (/college/imagetext, type [type]); a row opens its page. */
class VoiceListFragment(var cid: String = "", var type: String = "3") :
        QuickListFragment<IVMainModel.ItemsBean>(), LazyFragmentPagerAdapter.Laziable {

    override fun onResultItemResId(): Int = R.layout.item_voice

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: IVMainModel.ItemsBean, viewType: Int) {
        holder.setText(R.id.titleTv, itemData.title)
                .setText(R.id.lookCountTv, itemData.studycount)
                .setText(R.id.shareTv, itemData.sharecount)
                .setText(R.id.dateTv, itemData.created_at)
    }

    override fun start() {
        setupDividerLine(Color.parseColor("#F4F4F4"))
        // A missing title opens the page with an empty title instead of failing.
        onItemClick { _, _, item -> WebActivity.startAction(context, item.title ?: "", item.h5url) }
        refresh(VoiceListLoadCallback(this))
    }
}
