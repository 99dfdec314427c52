package com.jr.android.ui.lorreTec

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.endpoints.ApiUrls
import app.lorretec.BannerAdConsumer
import app.lorretec.FinishClickListener
import app.lorretec.LoadMoreListener
import app.lorretec.LorreTecItemClickListener
import app.lorretec.LorreTecPresenter
import app.lorretec.LorreTecPresenterImpl
import app.lorretec.LorreTecView
import app.lorretec.ShareClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.model.TaoBaoModel
import com.jr.android.newModel.LorreTec
import com.jr.android.newModel.LorreTecList
import com.jr.android.newModel.LorreTecModel
import com.jr.android.ui.WebActivity
import com.jr.android.utils.HttpRequestUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.image.ImageLoader2
import org.alnotia.core.widgets.RecyclerViewX

/**
 * New-user free buy (0-yuan): a header picture, adverts, the user's eligibility and the free goods
 * (freegoods/freelist, paged by scrolling). A goods is bought through its Taobao cash-gift link (or
 * opens its details) when the user is new and has not bought yet; the page can be shared to WeChat
 * and its rules read (ApiUrls.lorreTec).
 */
class LorreTecActivity : BaseActivity(), LorreTecView {

    @JvmField
    var presenter: LorreTecPresenter? = null

    /** The user's eligibility and the share link; null until the first page answers. */
    @JvmField
    var lorreTec: LorreTec? = null

    /** The page that load-more asks for. */
    var nextPage = 1

    private val adapter = LorreTecAdapter()

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.a04_activity_lorre_tec

    override fun setPresenter(presenter: LorreTecPresenter) {
        this.presenter = presenter
    }

    override fun onInit() {
        LorreTecPresenterImpl(this, this)
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "").ifEmpty { "新人免单" }
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewX>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(this)
            it.isNestedScrollingEnabled = false
            it.adapter = adapter
            it.compatNestedScrollView(findViewById<NestedScrollView>(R.id.scrollView))
        }
    }

    override fun onBindListener() {
        findViewById<View>(R.id.backIv).setOnClickListener(FinishClickListener(this))
        findViewById<View>(R.id.shareIv).setOnClickListener(ShareClickListener(this))
        findViewById<View>(R.id.ruleTv).setOnClickListener { WebActivity.startAction(this, "活动规则", ApiUrls.lorreTec) }
        adapter.onItemClick(LorreTecItemClickListener(this))
        findViewById<RecyclerViewX>(R.id.recyclerView).setOnRefreshListener(LoadMoreListener(this))
    }

    override fun start() {
        presenter?.requestTaobao()
        presenter?.requestYoulike(nextPage)
        HttpRequestUtils.requestBannerAd("lorretec", { BannerAdConsumer(this).invoke(it) })
    }

    /** The Taobao channel's background picture heads the page. */
    override fun getTaobaoSuc(data: TaoBaoModel) {
        val url = data.data?.background_image
        if (!url.isNullOrEmpty()) ImageLoader2.loadImage(this, url, findViewById<ImageView>(R.id.headIv))
    }

    override fun getYoulikeSuc(data: LorreTecModel) {
        val page = data.data ?: return
        lorreTec = page
        findViewById<TextView>(R.id.hintTv).text = when {
            page.is_buys != 0 -> "您已领取过新人免单"
            page.is_newuser == 1 -> "新人专享：以下商品任选一件，0元到手"
            else -> "新人免单仅限新用户参与"
        }
        val list = page.list.orEmpty()
        val rv = findViewById<RecyclerViewX>(R.id.recyclerView)
        if (nextPage == 1) adapter.setNewData(list.toMutableList()) else adapter.addData(list)
        if (list.isEmpty()) {
            if (nextPage == 1) rv.noData() else rv.loadMoreEnd()
        } else {
            nextPage++
        }
    }

    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    /** Also ends a load-more in progress (a failed page may be asked for again). */
    override fun hideDialog() {
        loadingDialog.dismiss()
        findViewById<RecyclerViewX>(R.id.recyclerView).loadMoreComplete()
    }

    /** A free goods: picture, title, its price and the free-buy mark. */
    class LorreTecAdapter : BaseAdapter<LorreTecList>(R.layout.a04_item_channel_goods) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: LorreTecList, viewType: Int) {
            holder.setImgUrl(R.id.coverIv, itemData.picLogo)
                .setText(R.id.titleTv, itemData.title ?: "")
                .setText(R.id.couponTv, "新人0元购")
                .setText(R.id.priceTv, "¥0")
                .setText(R.id.earnMoneyTv, "原价¥${itemData.price ?: ""}，下单后全额返")
        }
    }
}
