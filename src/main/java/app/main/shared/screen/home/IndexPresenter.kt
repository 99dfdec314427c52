/*
 * Fetches the home categories on each start() and turns every reply into one success or failure
 * call on the view. A loading dialog is shown in onStart and hidden in onEnd. The request is bound
 * to the fragment through binder.
 */
package app.main.shared.screen.home

import androidx.fragment.app.Fragment
import app.api.endpoints.ApiUrls
import com.jr.android.newModel.HomeCategoryPlusModel
import org.alnotia.http.HttpRequest
import org.alnotia.http.callback.HttpCallback

/** Loads the home tab's categories and their tab colours (home/cate_font_color); registers itself with the view. */
class IndexPresenter(private val fragment: Fragment, private val view: IndexContractView) : IndexContractPresenter {

    init {
        // Done in init, so the view holds its presenter before anything calls start().
        view.setPresenter(this)
    }

    override fun start() {
        // Each call (refresh, retry, second tap on the tab) sends a new request.
        requestCategory()
    }

    override fun requestCategory() {
        HttpRequest.RequestBuilder(ApiUrls.superCategoryPlus)
                .binder(fragment)
                .enqueue(object : HttpCallback<HomeCategoryPlusModel>() {
                    override fun onStart() {
                        view.showDialog("加载中")
                    }

                    override fun onResponse(value: HomeCategoryPlusModel?) {
                        when {
                            // A reply without data counts as a failure even when code is 1, so
                            // requestCategorySuc never gets a null data.
                            value == null || value.data == null -> view.requestCateGoryFailed("数据异常，请点击重试")
                            // Only code 1 is success; any other code shows the server's msg, or
                            // the fallback text when msg is null.
                            value.code == 1 -> view.requestCategorySuc(value)
                            else -> view.requestCateGoryFailed(value.msg ?: "加载失败，请点击重试")
                        }
                    }

                    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                        // Network errors and other failures get different retry texts.
                        view.requestCateGoryFailed(if (isNetworkError) "网络连接失败，请点击重试" else "数据异常，请点击重试")
                    }

                    override fun onEnd() {
                        // Hides the dialog opened in onStart.
                        view.hideDialog()
                    }
                })
    }
}
