/*
 * Handles the result of converting one goods link. A loading dialog spans the request, and
 * failures or non-success codes end in a toast. A usable link is stored on the goods and copied to
 * the clipboard as a share text.
 */
package app.goods.detail.view

import com.jr.android.BaseActivity
import com.jr.android.model.ChangeLinkModel
import com.jr.android.newModel.GoodsDetail
import com.jr.android.ui.goods.GoodsDetailsActivity
import org.alnotia.http.callback.HttpCallback
import org.alnotia.utils.ClipboardHelper

/** The converted link of [data] (turn/goods_turn) is copied with the goods' title and price. */
class GoodsTurnDetailCallback(private val data: GoodsDetail, private val activity: GoodsDetailsActivity) :
        HttpCallback<ChangeLinkModel>() {

    override fun onStart() {
        activity.loadingDialog.show("生成中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        activity.toast("商品转链失败")
    }

    override fun onResponse(value: ChangeLinkModel?) {
        if (value == null) {
            activity.toast("商品转链失败")
            return
        }
        // The short link is preferred; an empty or missing short_url falls back to the full url,
        // which may itself be null.
        val link = value.data?.short_url?.takeIf { it.isNotEmpty() } ?: value.data?.url
        // A non-SUC code fails even when a link came back, and the server's msg is shown whenever
        // it has one.
        if (value.code != BaseActivity.SUC || link.isNullOrEmpty()) {
            activity.toast(if (value.msg.isNullOrEmpty()) "商品转链失败" else value.msg)
            return
        }
        // The goods keeps the converted link in goodsUrl for later use.
        data.goodsUrl = link
        // Missing fields leave empty slots rather than "null"; for example, title T, price 10 and
        // endPrice 8 give four lines ending with the link.
        val text = "${data.title ?: ""}\n【原价】¥${data.price ?: ""}\n【券后价】¥${data.endPrice ?: ""}\n【下单链接】$link"
        ClipboardHelper.copyTxt(activity, text, "复制成功")
    }
}
