package app.fans.detail

import android.view.View
import app.api.endpoints.ApiUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.model.FansItem
import com.jr.android.newModel.FansDetail
import org.alnotia.core.callback.DetailCallback
import org.alnotia.http.HttpRequest
import org.alnotia.utils.ClipboardHelper

/**
 * Child clicks of a fans row on the screens whose detail comes as a popup (the newer fans list and
 * the search): copy the WeChat id, or ask for the fan's detail and pop it up (FansPopupPage).
 * [fragment] is the screen the popup shows over.
 */
class FansPopupClick(
    @JvmField val fragment: BaseActivity,
    private val search: Boolean
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        val item = adapter?.getItem(position) as? FansItem ?: return
        when (view?.id) {
            R.id.copyIv -> ClipboardHelper.copyTxt(fragment, item.weixin_no, "复制成功")
            R.id.topView -> HttpRequest.RequestBuilder(ApiUrls.fansDetail)
                .binder(fragment)
                .addParams("id", item.id)
                .enqueue(FansPopupPage(this, item, search))
        }
    }
}

/** The detail a popup row click asked for; it pops up with the binder of its screen. */
class FansPopupPage(@JvmField val host: FansPopupClick, @JvmField val item: FansItem, private val search: Boolean) : DetailCallback<FansDetail>() {

    override fun suc(value: FansDetail) {
        if (search) FansSearchDetailPopupOwner(value, this).run() else FansDetailPopupOwner(value, this).run()
    }

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) = host.fragment.toast(msg)
}
