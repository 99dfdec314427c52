/*
 * Handles the reply to a link-conversion request for one selected item of FooterListFragment, with
 * a loading dialog shown from onStart until onEnd. On a success code, items whose site is
 * "haodanku" go on to requestTaoWord with the long url, and items from other sites are saved
 * directly with the short url. A non-success code skips saving and hands the item to
 * BCUtils.action instead.
 */
package app.collect

import org.alnotia.http.callback.HttpCallback
import com.jr.android.BaseActivity
import com.jr.android.model.ChangeLinkModel
import com.jr.android.model.FooterModel
import com.jr.android.ui.collect.FooterListFragment
import com.jr.android.utils.BCUtils

class ChangeLinkCallback(
    val fragment: FooterListFragment,
    val item: FooterModel.DataBean.ItemsBean,
    val index: Int,
    val total: Int
) : HttpCallback<ChangeLinkModel>() {
    override fun onEnd() {
        fragment.loadingDialog.dismiss()
    }

    override fun onFailure(t: Throwable, isCancel: Boolean) { fragment.toast("商品转链失败") }

    override fun onResponse(t: ChangeLinkModel?) {
        if (null != t) {
            if (t.code == BaseActivity.SUC) {
                if (item.site == "haodanku") {
                    // index and total pass through unchanged to the next step, whichever branch is
                    // taken.
                    fragment.requestTaoWord(index, total, item, t.data.url)
                } else {
                    fragment.save(index, total, item, t.data.short_url)
                }
            } else {
                BCUtils.action(fragment.activity!! as BaseActivity, item.site, item.product_id, item.CouponUrl)
            }
        } else {
            // A null body gets the same toast as a transport failure.
            fragment.toast("商品转链失败")
        }
    }

    override fun onStart() {
        fragment.loadingDialog.show("生成中")
    }
}
