/*
 * Gates a tap on a LorreTecList item on the screen's loaded flags. An eligible user goes to the
 * item's taolijin_url through BCUtils or, without one, to GoodsDetailsActivity; an ineligible user
 * gets a toast.
 */
package app.lorretec

import android.view.View
import com.jr.android.newModel.LorreTecList
import com.jr.android.ui.lorreTec.LorreTecActivity
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.utils.BCUtils
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils
import org.alnotia.utils.text.StringUtils

/**
 * Eligibility comes from activity.lorreTec, not from the tapped item.
 */
class LorreTecItemClickListener(private val activity: LorreTecActivity) : (View, Int, LorreTecList) -> Unit {
    override fun invoke(view: View, position: Int, itemData: LorreTecList) {
        // Taps do nothing until lorreTec has loaded.
        val lorreTec = activity.lorreTec ?: return
        // The purchase check runs first, so any non-zero is_buys blocks even a new user.
        if (lorreTec.is_buys != 0) {
            activity.toast("您已经购买过，暂无资格")
            return
        }
        if (lorreTec.is_newuser == 1) {
            if (lorreTec.is_newuser == 1 && lorreTec.is_buys == 0) {
                // 没有淘礼金链接时打开商品详情页
                if (StringUtils.isEmpty(itemData.taolijin_url)) {
                    val goodsParams = GoodsParams()
                    goodsParams.site = itemData.site
                    goodsParams.goodsId = itemData.goodsId
                    // The params have the same shape as in GoodsItemClickHandler: site and goodsId
                    // as JSON under data.
                    activity.startActivity(GoodsDetailsActivity::class.java).addParams("data", arrayOf(JsonUtils.parseToJson(goodsParams))).navigation()
                } else {
                    BCUtils.openTaobaoWithUrl(activity, itemData.taolijin_url)
                }
            }

        } else {
            // Any is_newuser other than 1 lands here.
            activity.toast("您是老用户，暂无资格")
        }
    }
}
