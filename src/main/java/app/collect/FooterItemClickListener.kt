/*
 * Opens the goods detail screen for a tapped footer row unless the fragment is in selection mode.
 * The row's site and product id go into a GoodsParams, which is serialized to JSON and passed
 * under the "data" key.
 */
package app.collect

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jr.android.ui.collect.FooterListFragment
import com.jr.android.ui.goods.GoodsDetailsActivity
import lib.base.data.params.GoodsParams
import org.alnotia.http.JsonUtils
import lib.base.router.navigation.NavigationBuilder

class FooterItemClickListener(private val fragment: FooterListFragment) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // While isCheck is set, a tap never navigates.
        if (fragment.isCheck) {
            return
        }
        fragment.adapter.getItem(position)?.let {
            val p = GoodsParams()
            p.site = it.site
            p.goodsId = it.product_id
            NavigationBuilder(fragment.activity, GoodsDetailsActivity::class.java).addParams(
                "data",
                JsonUtils.parseToJson(p)
            ).navigation()
        }
    }
}
