/*
 * Registers itself with the view when constructed, and start loads the page data and hands it to
 * the view. The two exchange calls reject counts of zero or below before sending one request each.
 * Every request shows a dialog while it runs and reports failures as a toast.
 */
package app.main.screen.admoney

import android.app.Activity
import app.api.endpoints.ApiUrls
import com.jr.android.BaseActivity
import com.jr.android.model.ValneFenModel
import org.alnotia.core.callback.DetailCallback
import org.alnotia.http.HttpRequest

/** Loads the value page and runs its exchanges; it registers itself with the view. */
class ADMoneyPresenter(private val activity: Activity, private val view: View2) : Presenter {

    init {
        view.setPresenter(this)
    }

    override fun start() {
        HttpRequest.RequestBuilder(ApiUrls.virture_index)
            .binder(activity)
            .enqueue(object : DetailCallback<ValneFenModel.DataBean>() {
                override fun onStart() = view.showDialog("加载中")
                override fun suc(value: ValneFenModel.DataBean) = view.requestDataSuc(value)
                override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) = toast(msg)
                override fun onEnd() = view.hideDialog()
            })
    }

    override fun requestDH(count: Int) {
        // A count of 0 or less stops here with a toast and sends nothing.
        if (count <= 0) {
            toast("请输入兑换数量")
            return
        }
        exchange(ApiUrls.exchange_gold, count) { view.requestDHSuc() }
    }

    override fun requestDHSJ(count: Int) {
        if (count <= 0) {
            toast("请输入兑换数量")
            return
        }
        exchange(ApiUrls.exchange_yuanbao, count) { view.requestDHSJSuc() }
    }

    /**
     * Shared by both exchanges: sends the count as "num" to the given URL and runs done only on
     * success. For example, requestDH(5) sends num=5 to the gold exchange.
     */
    private fun exchange(url: String, count: Int, done: () -> Unit) {
        HttpRequest.RequestBuilder(url)
            .binder(activity)
            .addParams("num", count)
            .enqueue(object : DetailCallback<Any>() {
                override fun onStart() = view.showDialog("兑换中")
                override fun suc(value: Any) = done()
                override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) = toast(msg)
                override fun onEnd() = view.hideDialog()
            })
    }

    /**
     * Toasts only when the activity is a BaseActivity; otherwise the message is dropped.
     */
    private fun toast(msg: String) {
        (activity as? BaseActivity)?.toast(msg)
    }
}
