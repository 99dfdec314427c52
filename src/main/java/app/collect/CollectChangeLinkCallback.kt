/*
 * Handles the link-conversion response for one collected item, with a loading dialog shown on
 * start and dismissed on end. On a success code, "haodanku" items go on to the fragment's TaoWords
 * request with the returned url, and other sites are saved directly with the short url. Any other
 * code falls back to BCUtils.action with the item's site, product id and coupon url. A null body
 * or a failed request shows a failure toast.
 */
package app.collect

import com.jr.android.BaseActivity
import com.jr.android.model.ChangeLinkModel
import com.jr.android.model.CollectModel
import com.jr.android.ui.collect.CollectListFragment
import com.jr.android.utils.BCUtils
import org.alnotia.http.callback.HttpCallback
import app.feedback.QuickToast

class CollectChangeLinkCallback(
    val fragment: CollectListFragment,
    val bean: CollectModel.DataBean.ItemsBean,
    val position: Int,
    val subPosition: Int
) : HttpCallback<ChangeLinkModel>() {
    override fun onStart() {
        fragment.loadingDialog.show("生成中")
    }

    override fun onResponse(data: ChangeLinkModel?) {
        if (data != null) {
            if (data.code == BaseActivity.SUC) {
                // The site decides which field of the response is used: "haodanku" needs the full
                // url for a further request, while every other site stores short_url at once.
                if (bean.site == "haodanku") {
                    fragment.requestTaoWord(position, subPosition, bean, data.data.url)
                } else {
                    fragment.save(position, subPosition, bean, data.data.short_url)
                }
            } else {
                BCUtils.action(
                    fragment.activity!! as BaseActivity,
                    bean.site,
                    bean.product_id,
                    bean.CouponUrl
                )
            }
        } else {
            QuickToast.show("商品转链失败")
        }
    }

    override fun onFailure(e: Throwable, isCancel: Boolean) {
        QuickToast.show("商品转链失败")
    }

    override fun onEnd() {
        fragment.loadingDialog.dismiss()
    }

}
