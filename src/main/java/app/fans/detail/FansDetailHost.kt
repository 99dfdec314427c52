package app.fans.detail

import com.jalvonia.www.R
import com.jr.android.newModel.FansDetail
import lib.core.dialog.builder.SearchDialogBuilder

/** Shows one fan's detail (dialog_fans_info, FansDetailDialogBinder) over the fans list. */
class FansDetailHost(@JvmField val fansDetail: FansDetail, @JvmField val page: FansDetailPage) : Runnable {
    override fun run() {
        SearchDialogBuilder(page.holder.owner, R.layout.dialog_fans_info).show(FansDetailDialogBinder(this))
    }
}

/** Shows one fan's detail (dialog_fans_info, FansDetailFragmentBinder) over the fans overview. */
class FansDetailFragmentHost(@JvmField val fansDetail: FansDetail, @JvmField val page: FansDetailPage) : Runnable {
    override fun run() {
        SearchDialogBuilder(page.holder.owner, R.layout.dialog_fans_info).show(FansDetailFragmentBinder(this))
    }
}
