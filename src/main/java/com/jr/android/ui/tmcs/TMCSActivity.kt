/*
 * Lists goods from one fixed endpoint in pages of 20, with a default title when the caller passed
 * none. QuickListActivity calls the loader's params() before each request, and onRefresh or
 * onLoadMore after it. The page counter is the only state shared between them. Rows are bound by
 * onBindData, and a row tap goes to TmcsGoodsClickListener.
 */
package com.jr.android.ui.tmcs

import app.api.endpoints.ApiUrls
import app.ui.tmcs.TmcsGoodsClickListener
import com.jalvonia.www.R
import com.jr.android.newModel.GoodsModel
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.http.HttpRequest

/** Tmall supermarket: a paged goods list of ApiUrls.tmCS; a row opens the goods details. */
class TMCSActivity : QuickListActivity<GoodsModel.DataBean>() {

    /**
     * The page to request next. It is 1 for a refresh and is then counted locally, since this
     * answer is never read for a next page.
     */
    private var page = 1

    override fun onResultItemResId(): Int = R.layout.a04_item_channel_goods

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: GoodsModel.DataBean, viewType: Int) {
        // The price prefers EndPrice, then Price, then nothing, so a row with neither shows only
        // the sign. A missing coupon or commission reads 0.
        holder.setImgUrl(R.id.coverIv, itemData.PicLogo)
            .setText(R.id.titleTv, itemData.Title ?: "")
            .setText(R.id.priceTv, "¥${itemData.EndPrice ?: itemData.Price ?: ""}")
            .setText(R.id.couponTv, "${itemData.CouponMoney ?: "0"}元券")
            .setText(R.id.earnMoneyTv, "返利${itemData.Commission ?: "0"}元")
    }

    override fun onBindListener() {
        onItemClick(TmcsGoodsClickListener(this))
    }

    override fun start() {
        if (title.isNullOrEmpty()) setTitle("天猫超市")
        refresh(object : RecyclerViewX.OnBindListener<GoodsModel>() {
            override fun url(): String = ApiUrls.tmCS
            override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
                if (isRefresh) page = 1
                builder.binder(activity).addParams("page", page).addParams("page_size", 20)
            }
            override fun onRefresh(data: GoodsModel) {
                // After page 1 arrives, the next load-more asks for 2. Each load-more then adds
                // one, even when the page came back empty.
                page = 2
                setData(data.data)
            }
            override fun onLoadMore(data: GoodsModel) {
                page++
                addData(data.data)
            }
        })
    }
}
