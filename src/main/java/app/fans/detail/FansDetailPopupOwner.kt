package app.fans.detail

import com.jalvonia.www.R
import com.jr.android.newModel.FansDetail
import lib.core.dialog.builder.SearchDialogBuilder

/** Pops up a fan's detail on the newer fans list (FansDetailPopupBinder). */
class FansDetailPopupOwner(@JvmField val detail: FansDetail, @JvmField val binder: FansPopupPage) : Runnable {
    override fun run() {
        SearchDialogBuilder(binder.host.fragment, R.layout.dialog_fans_info).show(FansDetailPopupBinder(this))
    }
}

/** Pops up a fan's detail on the fans search (FansSearchDetailPopupBinder). */
class FansSearchDetailPopupOwner(@JvmField val detail: FansDetail, @JvmField val binder: FansPopupPage) : Runnable {
    override fun run() {
        SearchDialogBuilder(binder.host.fragment, R.layout.dialog_fans_info).show(FansSearchDetailPopupBinder(this))
    }
}
