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
 * Child clicks of a fans row (FansListAdapter): the copy icon copies the fan's WeChat id, the row
 * asks for the fan's detail (FansDetailPage), which [show] then presents.
 */
class FansRowClick(
    @JvmField val owner: BaseActivity,
    private val show: (FansDetailPage, FansDetail) -> Unit
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        val item = adapter?.getItem(position) as? FansItem ?: return
        when (view?.id) {
            R.id.copyIv -> ClipboardHelper.copyTxt(owner, item.weixin_no, "复制成功")
            R.id.topView -> HttpRequest.RequestBuilder(ApiUrls.fansDetail)
                .binder(owner)
                .addParams("id", item.id)
                .enqueue(FansDetailPage(this, item))
        }
    }

    fun show(page: FansDetailPage, detail: FansDetail) = show.invoke(page, detail)
}

/** The detail of the fan a row click asked for. */
class FansDetailPage(@JvmField val holder: FansRowClick, @JvmField val item: FansItem) : DetailCallback<FansDetail>() {

    override fun suc(value: FansDetail) = holder.show(this, value)

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) = holder.owner.toast(msg)
}
