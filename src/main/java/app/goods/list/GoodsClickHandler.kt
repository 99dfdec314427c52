/*
 * Opens the goods details screen when a list item is clicked. The item's site and goods id go into
 * a GoodsParams object, which is passed as JSON under the "data" key. The view and position
 * arguments are not used.
 */
package app.goods.list

import android.view.View
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils
import com.jr.android.newModel.GoodsModel
import com.jr.android.ui.common.by.BYListFragment
import com.jr.android.ui.goods.GoodsDetailsActivity

class GoodsClickHandler(
    val fragment: BYListFragment
) : Function3<View, Int, GoodsModel.DataBean, Unit> {
    override fun invoke(view: View, position: Int, itemData: GoodsModel.DataBean) {
        val params = GoodsParams()
        params.site = itemData.Site
        params.goodsId = itemData.GoodsId
        fragment.startActivity(GoodsDetailsActivity::class.java).addParams("data", JsonUtils.parseToJson(params)).navigation()

    }
}
