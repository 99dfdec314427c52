/*
 * Opens the goods details screen for a tapped search result, passing the item's site and goods id
 * to GoodsDetailsActivity.action as the list's item callback.
 */
package app.search.result

import android.view.View
import com.jr.android.newModel.GoodsList
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.searchResult.SearchResultActivity

class GoodsItemClickHandler constructor(private val activity: SearchResultActivity) : (View, Int, GoodsList) -> Unit {
    override fun invoke(view: View, position: Int, itemData: GoodsList) {
        GoodsDetailsActivity.action(activity, itemData.site, itemData.goodsId)
    }
}
