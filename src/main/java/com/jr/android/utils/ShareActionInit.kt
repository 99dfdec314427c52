/*
 * Sets up a share dialog by filling its RecyclerView with five share targets for one content type,
 * and runs as the dialog's setup callback with its view holder. Each ShareDialog.Model pairs a
 * target key with the constructor's type. Clicks go to ShareItemClick, which branches on that
 * pair.
 */
package com.jr.android.utils

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalvonia.www.R
import org.alnotia.viewHolder.ViewHolder

class ShareActionInit(private val type: String) : (Dialog, ViewHolder) -> Unit {

    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        val adapter = ShareDialog.Adapter()
        // The !! throws if the layout holds no view with this id.
        holder.getView<RecyclerView>(R.id.recyclerView)!!.run {
            // With VERTICAL orientation the 5 spans are columns, so the five targets fill a single
            // row.
            this.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
            this.adapter = adapter
        }
        val data = adapter.data
        data.add(ShareDialog.Model("wechat", type, R.drawable.ic_wechat_share, "微信"))
        data.add(ShareDialog.Model("wechatMoments", type, R.drawable.ic_wechat_moments_share, "朋友圈"))
        data.add(ShareDialog.Model("qq", type, R.drawable.ic_qq_share, "QQ"))
        data.add(ShareDialog.Model("download", type, R.drawable.ic_download_share_white, "保存"))
        data.add(ShareDialog.Model("more", type, R.drawable.ic_more_share, "更多"))
        // Items are added to the adapter's own list first and then passed back through setNewData.
        adapter.setNewData(data)
        adapter.onItemClick(ShareItemClick)
    }
}
