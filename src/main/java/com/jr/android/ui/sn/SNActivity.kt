/*
 * Shows a paged goods list from the goods-list endpoint for one fixed site, with a search header
 * above it. QuickListActivity drives the list. refresh() takes a loader whose params() builds each
 * request. onRefresh and onLoadMore store the next page from the server's next_page, then pass the
 * rows to setData or addData. onBindData fills each row.
 */
package com.jr.android.ui.sn

import android.view.View
import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.ui.sn.SearchClickListener
import app.ui.sn.SnGoodsClickListener
import com.jalvonia.www.R
import com.jr.android.newModel.GoodsList
import com.jr.android.newModel.GoodsListModel
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.http.HttpRequest

/** Suning channel: a search bar over the paged Suning goods list; a row opens the goods details. */
class SNActivity : QuickListActivity<GoodsList>() {

    /**
     * The page the next request sends. params() resets it to 1 on a refresh, and every answer
     * overwrites it.
     */
    private var page = 1

    override fun onResultItemResId(): Int = R.layout.a04_item_channel_goods

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: GoodsList, viewType: Int) {
        // The price falls back from endPrice to price to an empty string, so a row with neither
        // shows only the currency sign. A missing coupon or commission shows 0.
        holder.setImgUrl(R.id.coverIv, itemData.picLogo)
            .setText(R.id.titleTv, itemData.title ?: "")
            .setText(R.id.priceTv, "¥${itemData.endPrice ?: itemData.price ?: ""}")
            .setText(R.id.couponTv, "${itemData.couponMoney ?: "0"}元券")
            .setText(R.id.earnMoneyTv, "返利${itemData.commission ?: "0"}元")
    }

    override fun onInitLayout() {
        super.onInitLayout()
        // A title passed in by the caller is kept; the default is used only when none was given.
        if (title.isNullOrEmpty()) setTitle("苏宁易购")
        val header = View.inflate(activity, R.layout.a04_header_search, null)
        header.findViewById<TextView>(R.id.searchTv).setOnClickListener(SearchClickListener(this))
        addAdapterHeader(header)
    }

    override fun onBindListener() {
        onItemClick(SnGoodsClickListener(this))
    }

    override fun start() {
        refresh(object : RecyclerViewX.OnBindListener<GoodsListModel>() {
            override fun url(): String = ApiUrls.goodList
            override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
                if (isRefresh) page = 1
                builder.binder(activity).addParams("site", "suning").addParams("page", page).addParams("page_size", 20)
            }
            override fun onRefresh(data: GoodsListModel) {
                // A next_page that is missing or not a number counts as the second page. For
                // example, "3" gives 3 and null gives 2.
                page = data.next_page?.toIntOrNull() ?: 2
                setData(data.data)
            }
            override fun onLoadMore(data: GoodsListModel) {
                // Without a usable next_page the page advances by one, so page 4 becomes 5.
                page = data.next_page?.toIntOrNull() ?: (page + 1)
                addData(data.data)
            }
        })
    }
}
