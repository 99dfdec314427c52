/*
 * A paged goods list in one of two modes, read from the "haodanku" argument on every load. Both
 * modes fill the same adapter and send the same page field, as min_id in Haodanku mode and as page
 * otherwise. The swipe refresh and the list's own refresh reset page to 1 before loading. Load
 * more calls load without touching page. The response goes to HaodankuListCallback or
 * GoodsListCallback with this fragment, and a tapped row goes to GoodsClickHandler.
 */
package com.jr.android.ui.common.by

import androidx.recyclerview.widget.LinearLayoutManager
import app.api.endpoints.ApiUrls
import app.goods.list.GoodsClickHandler
import app.goods.list.GoodsListCallback
import app.goods.list.HaodankuListCallback
import app.main.ViewIds
import com.jalvonia.www.R
import com.jr.android.newModel.GoodsModel
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.http.HttpRequest

/**
 * A paged goods list. Arguments: "site" / "id" go to the recommended list (ApiUrls.hhList); with "haodanku" true the
 * list is the Haodanku hot list (goods/home_hot), paged (min_id) by the server's next_page. A row opens the goods details.
 */
class BYListFragment : BaseFragment() {

    /** The page the next request asks for; the list callbacks advance it. */
    var page = 1

    val adapter: BaseAdapter<GoodsModel.DataBean> by lazy { GoodsAdapter() }

    /**
     * Read on each access. Missing arguments or a missing key mean false.
     */
    private val isHaodanku: Boolean get() = arguments?.getBoolean("haodanku", false) ?: false

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.a04_fragment_by_list

    override fun onInitLayout() {
        // requireView throws IllegalStateException when the fragment has no view.
        val rv = requireView().findViewById<RecyclerViewX>(ViewIds.recyclerView)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.onItemClick(GoodsClickHandler(this))
    }

    override fun onBindListener() {
        // Both refresh sources set page back to 1, so a refresh always starts from the first page.
        requireView().findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener {
            page = 1
            load()
        }
        requireView().findViewById<RecyclerViewX>(ViewIds.recyclerView)
            .setOnRefreshListener(object : RecyclerViewX.OnRefreshListener {
                override fun onRefresh() {
                    page = 1
                    load()
                }

                // Asks for page as it stands. If nothing advanced it since the last request, the
                // same page is asked for again.
                override fun onLoadMore() = load()
            })
    }

    override fun start() {
        load()
    }

    private fun load() {
        if (isHaodanku) {
            HttpRequest.RequestBuilder("goods/home_hot").binder(this)
                .addParams("min_id", page)
                .enqueue(HaodankuListCallback(this))
        } else {
            HttpRequest.RequestBuilder(ApiUrls.hhList).binder(this)
                .addParams("site", arguments?.getString("site") ?: "")
                .addParams("id", arguments?.getString("id") ?: "")
                .addParams("page", page)
                .enqueue(GoodsListCallback(this))
        }
    }

    private class GoodsAdapter : BaseAdapter<GoodsModel.DataBean>(R.layout.a04_item_channel_goods) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: GoodsModel.DataBean, viewType: Int) {
            // The price uses EndPrice, then Price, then nothing. For example, EndPrice null and
            // Price "19.9" gives "¥19.9", and both null gives "¥". Coupon and commission show "0"
            // when missing.
            holder.setImgUrl(R.id.coverIv, itemData.PicLogo)
                .setText(R.id.titleTv, itemData.Title ?: "")
                .setText(R.id.priceTv, "¥${itemData.EndPrice ?: itemData.Price ?: ""}")
                .setText(R.id.couponTv, "${itemData.CouponMoney ?: "0"}元券")
                .setText(R.id.earnMoneyTv, "返利${itemData.Commission ?: "0"}元")
        }
    }
}
