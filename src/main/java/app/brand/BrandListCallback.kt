package app.brand

import app.feedback.QuickToast
import com.jr.android.newModel.BrandListModel
import org.alnotia.http.callback.HttpCallback

/** One page of a category's brands: code 1 goes to the view, other codes show the server's message. */
class BrandListCallback(private val presenter: BrandPresenter) : HttpCallback<BrandListModel>() {
    override fun onResponse(value: BrandListModel?) {
        if (value == null) return
        if (value.code == 1) presenter.view.getBrandListSuc(value) else QuickToast.show(value.msg ?: "数据获取失败")
    }

    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
    }

    override fun onEnd() {
        presenter.view.onBrandListEnd()
    }
}
