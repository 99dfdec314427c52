/*
 * Builds a channel screen whose data arrives through a presenter and comes back on the TaoBaoView
 * methods. The presenter is only ever stored by setPresenter, so start() issues its two requests
 * only after that call. getTaobaoSuc fills the background, the five-column menu and the banner.
 * getYoulikeSuc replaces or appends goods depending on nextPage, and tells the list whether more
 * pages remain. Load-more events from the list go to LoadMoreListener.
 */
package com.jr.android.ui.taobao

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.taobao.BgImageListener
import app.taobao.FinishClickListener
import app.taobao.LoadMoreListener
import app.taobao.MenuBeanClickListener
import app.taobao.MenuClickFunction
import app.taobao.TaoBaoGoodsClickListener
import app.taobao.TaoBaoPresenter
import app.taobao.TaoBaoPresenterImpl
import app.taobao.TaoBaoView
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.model.HomeModel
import com.jr.android.model.TaoBaoModel
import com.jr.android.newModel.GoodsListModel
import com.jr.android.ui.adapter.GoodsVerticalAdapter
import com.jr.android.ui.adapter.HomeMenuAdapter
import org.alnotia.core.image.ImageLoader2
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.utils.ScreenUtils

/**
 * Taobao channel (home/taobao): a background picture, the channel's menu entries and a banner entry,
 * each opening its route; under them the "guess you like" goods (products/list), paged as the page
 * scrolls to its end; a goods opens its details.
 */
class TaoBaoActivity : BaseActivity(), TaoBaoView {

    /**
     * Null until setPresenter runs. start() reaches it through safe calls, so no request goes out
     * without it.
     */
    @JvmField
    var presenter: TaoBaoPresenter? = null

    /** The banner entry under the menu; null until home/taobao answers. */
    @JvmField
    var menuBean: HomeModel.DataBean.MenuBean? = null

    /** The page of "guess you like" that load-more asks for. */
    var nextPage = 1

    /**
     * Lazy because the screen width needs the activity as context. Each menu cell gets a fifth of
     * the width, matching the five-column grid set in onInitLayout.
     */
    private val menuAdapter by lazy { HomeMenuAdapter(ScreenUtils.getScreenWidth(this) / 5) }
    private val goodsAdapter = GoodsVerticalAdapter()

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.a04_activity_taobao

    override fun setPresenter(presenter: TaoBaoPresenter) {
        this.presenter = presenter
    }

    override fun onInit() {
        TaoBaoPresenterImpl(this, this)
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "").ifEmpty { "淘宝" }
    }

    override fun onInitLayout() {
        findViewById<RecyclerView>(R.id.menuRv).apply {
            layoutManager = GridLayoutManager(this@TaoBaoActivity, 5)
            adapter = menuAdapter
        }
        findViewById<RecyclerViewX>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@TaoBaoActivity)
            // Nested scrolling is off so the list lays out inside the outer scroll view.
            // compatNestedScrollView ties the list to that view.
            isNestedScrollingEnabled = false
            adapter = goodsAdapter
            compatNestedScrollView(this@TaoBaoActivity.findViewById<NestedScrollView>(R.id.scrollView))
        }
    }

    override fun onBindListener() {
        findViewById<View>(R.id.backIv).setOnClickListener(FinishClickListener(this))
        findViewById<View>(R.id.taoBaoBannerIv).setOnClickListener(MenuBeanClickListener(this))
        menuAdapter.onItemClick { view, position, itemData -> MenuClickFunction(this).invoke(view, position, itemData) }
        goodsAdapter.onItemClick(TaoBaoGoodsClickListener(this))
        findViewById<RecyclerViewX>(R.id.recyclerView).setOnRefreshListener(LoadMoreListener(this))
    }

    override fun start() {
        presenter?.requestTaobao()
        // nextPage is still at its initial 1 here, so this first answer replaces the rows rather
        // than appending.
        presenter?.requestYoulike(nextPage)
    }

    override fun getTaobaoSuc(model: TaoBaoModel) {
        // A response without data leaves the whole header as it was.
        val data = model.data ?: return
        if (!data.background_image.isNullOrEmpty()) ImageLoader2.loadImage(this, data.background_image, BgImageListener(this))
        // A null menu clears the grid rather than keeping earlier entries.
        menuAdapter.setNewData(data.menu.orEmpty().toMutableList())
        menuBean = data.banner
        val bannerIv = findViewById<ImageView>(R.id.taoBaoBannerIv)
        // When there is no banner the image is hidden. menuBean was just set to null as well, so
        // the banner click listener sees null in that case.
        bannerIv.visibility = if (data.banner == null) View.GONE else View.VISIBLE
        if (data.banner != null) ImageLoader2.loadImage(this, data.banner.path, bannerIv)
    }

    override fun getYoulikeSuc(value: GoodsListModel) {
        val list = value.data.orEmpty()
        val rv = findViewById<RecyclerViewX>(R.id.recyclerView)
        // nextPage 1 means a first page, which replaces the rows; any later page appends. For
        // example, after page 1 returns 20 rows nextPage is 2, so the next answer is added below
        // them.
        if (nextPage == 1) goodsAdapter.setNewData(list.toMutableList()) else goodsAdapter.addData(list)
        if (list.isEmpty()) {
            // An empty first page shows the no-data state, and an empty later page marks the end
            // of loading. nextPage is not advanced in either case.
            if (nextPage == 1) rv.noData() else rv.loadMoreEnd()
        } else {
            nextPage++
            rv.loadMoreComplete()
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
}
