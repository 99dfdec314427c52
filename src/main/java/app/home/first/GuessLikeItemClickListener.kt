/*
 * Opens the tapped entry of the guess-like goods list. Entries with isAd equal to 1 go through
 * RouteUtils with their route, and every other entry opens GoodsDetailsActivity with its site,
 * goods id and video URL.
 */
package app.home.first

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jr.android.newModel.GoodsList
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.index.first.GuessLikeListFragment
import com.jr.android.utils.RouteUtils

class GuessLikeItemClickListener(private val fragment: GuessLikeListFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // The cast throws ClassCastException if the adapter holds anything but GoodsList at this
        // position.
        val item = adapter.getItem(position) as GoodsList
        if (item.isAd == 1) {
            RouteUtils.navigation(fragment.activity!!, item.route)
        } else {
            GoodsDetailsActivity.action(
                fragment.activity!!, item.site,
                item.goodsId, item.videoUrl ?: ""
            )
        }
    }
}
