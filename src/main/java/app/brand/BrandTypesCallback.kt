/*
 * Routes the navigation response: code 1 goes to BrandView.getBrandTypesSuc, any other code shows
 * a fixed failure toast.
 */
package app.brand

import app.feedback.QuickToast
import com.jr.android.model.NavigationModel
import org.alnotia.http.callback.HttpCallback

/** The brand categories (and the menus) of home/super_navigation. */
class BrandTypesCallback(private val presenter: BrandPresenter) : HttpCallback<NavigationModel>() {
    override fun onResponse(value: NavigationModel?) {
        if (value == null) return
        if (value.code == 1) presenter.view.getBrandTypesSuc(value) else QuickToast.show("数据获取失败")
    }

    /**
     * A failed request shows nothing to the user.
     */
    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
    }
}
