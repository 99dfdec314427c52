/*
 * Loads one brand through a presenter. BrandDetailPresenterImpl is created in onInit, and
 * setPresenter stores the presenter it is given. start then requests the details for the brand id.
 * getBrandDetailSuc keeps the whole reply in the public detailsModel, fills the header and shows
 * the goods in a two-column grid. showDialog and hideDialog let the presenter drive the loading
 * dialog.
 */
package com.jr.android.ui.brandDetails

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.brand.detail.BrandDetailBackListener
import app.brand.detail.BrandDetailPresenter
import app.brand.detail.BrandDetailPresenterImpl
import app.brand.detail.BrandDetailShopClickListener
import app.brand.detail.BrandDetailView
import app.brand.detail.BrandDetailsItemClickHandler
import app.main.ViewIds
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.model.BrandDetailsModel
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.image.ImageLoader2
import org.alnotia.core.widgets.RecyclerViewX

/**
 * A brand (goods/brand_detail by "id"): its name and logo, the shop entry (opens ShopUrl in the web
 * page) and its goods; a goods opens the goods details.
 */
class BrandDetailsActivity : BaseActivity(), BrandDetailView {

    companion object {
        fun action(context: Context, id: String) {
            NavigationBuilder(context, BrandDetailsActivity::class.java).addParams("id", id).navigation()
        }
    }

    /**
     * lateinit: start throws if setPresenter has not run by then.
     */
    private lateinit var presenter: BrandDetailPresenter

    /** The loaded brand; null until goods/brand_detail answers. */
    @JvmField
    var detailsModel: BrandDetailsModel? = null

    val adapter = GoodsAdapter()

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.a04_activity_brand_details

    override fun setPresenter(presenter: BrandDetailPresenter) {
        this.presenter = presenter
    }

    override fun onInit() {
        BrandDetailPresenterImpl(this, this)
    }

    override fun onInitLayout() {
        val rv = findViewById<RecyclerViewX>(ViewIds.recyclerView)
        // Two columns with load more switched off, so the first reply is the whole list.
        rv.layoutManager = GridLayoutManager(this, 2)
        rv.loadMoreEnable(false)
        rv.adapter = adapter
    }

    override fun onBindListener() {
        findViewById<android.view.View>(R.id.backIv).setOnClickListener(BrandDetailBackListener(this))
        findViewById<android.view.View>(R.id.enterShop).setOnClickListener(BrandDetailShopClickListener(this))
        adapter.onItemClick(BrandDetailsItemClickHandler(this))
    }

    override fun start() {
        presenter.requestBrandDetails(getId())
    }

    override fun getBrandDetailSuc(model: BrandDetailsModel) {
        // Stored before the data check, so detailsModel is set even when the reply carries no
        // data.
        detailsModel = model
        // A reply without data leaves the header and the list unchanged.
        val data = model.data ?: return
        // The brand name fills both the title bar and the shop header.
        findViewById<TextView>(R.id.titleTv).text = data.fq_brand_name ?: ""
        findViewById<TextView>(R.id.shopNameTv).text = data.fq_brand_name ?: ""
        // A null logo is passed as an empty url.
        ImageLoader2.loadImage(this, data.brand_logo ?: "", findViewById<ImageView>(R.id.shopImg))
        val items = data.items.orEmpty()
        // An empty goods list shows the empty state and leaves the adapter's data as it was.
        if (items.isEmpty()) findViewById<RecyclerViewX>(ViewIds.recyclerView).noData() else adapter.setNewData(items.toMutableList())
    }

    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    override fun hideDialog() {
        loadingDialog.dismiss()
    }

    /** A goods of the brand: picture, title, price after coupon and the coupon. */
    class GoodsAdapter : BaseAdapter<BrandDetailsModel.DataBean.ItemsBean>(R.layout.a04_item_brand_goods) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: BrandDetailsModel.DataBean.ItemsBean, viewType: Int) {
            // A null end price shows only the currency sign, and a null coupon amount shows 0;
            // e.g. EndPrice "9.9" and CouponMoney "5" give "¥9.9" and "5元券".
            holder.setImgUrl(R.id.coverIv, itemData.PicLogo)
                    .setText(R.id.titleTv, itemData.Title ?: "")
                    .setText(R.id.priceTv, "¥${itemData.EndPrice ?: ""}")
                    .setText(R.id.couponTv, "${itemData.CouponMoney ?: "0"}元券")
        }
    }
}
