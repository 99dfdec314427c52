/*
 * Opens the goods details screen for a search result through the same call as the primary handler,
 * passing the item's site and goods id.
 */
package app.search.result

import android.view.View
import com.jr.android.newModel.GoodsList
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.searchResult.SearchResultActivity

class GoodsItemSecondaryClickHandler constructor(private val activity: SearchResultActivity) : (View, Int, GoodsList) -> Unit {
    override fun invoke(view: View, position: Int, itemData: GoodsList) {
        GoodsDetailsActivity.action(activity, itemData.site, itemData.goodsId)
    }
}
