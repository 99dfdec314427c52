/*
 * Hosts a presenter-driven circle list with two type tabs. One shows goods posts in
 * explosiveAdapter and the other shows articles in articleAdapter. The presenter's success
 * callbacks fill whichever adapter is attached. Paging state is kept in the public fields
 * pageNumber, categoryId and isExplosive, which the listener objects created with this in
 * onBindListener can reach, and resetData returns the list to page 1. Copy and share requests go
 * through the presenter and end in getTaoWordsSuc. Image save and share use listPaths, saveOnly
 * and shareId: loadImages starts a one-image-at-a-time Glide chain at index 0, and imagesReady
 * uses the collected paths.
 */
package com.jr.android.ui.circle

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.circle.ArticleImageClickHandler
import app.circle.ArticleTabSelectedListener
import app.circle.CircleLoadMoreListener
import app.circle.CirclePresenter
import app.circle.CirclePresenterImpl
import app.circle.CircleRefreshListener
import app.circle.CircleTabSwitchListener
import app.circle.CircleView
import app.circle.CoverBitmapTarget
import app.circle.ExplosiveImageClickHandler
import app.circle.SaveImagesTask
import app.circle.ShareListImageRequestListener
import app.feedback.EventBusManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.model.ArticleCategoryModel
import com.jr.android.model.ArticleModel
import com.jr.android.model.ExplosiveProductsModel
import com.jr.android.utils.ImageUtils
import com.jr.android.utils.ShareDialog
import org.alnotia.async.DelayExecutor
import org.alnotia.async.callback.AsyncTaskCallback
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.utils.ClipboardHelper

/**
 * The circle page of one list (presenter-driven): type tabs ("1" hot-sale goods posts, "2" articles
 * by category) over a pull-to-refresh list paged by pageNumber. Posts are copied with a Taobao
 * password, their images saved or shared.
 */
class CircleFragment : BaseFragment(), CircleView {

    override val isUsingBaseLayout: Boolean = false

    @JvmField
    var presenter: CirclePresenter? = null

    /**
     * The page of the current request; it starts at 1, resetData sets it back to 1, and
     * requestError lowers it after a later page fails.
     */
    @JvmField
    var pageNumber = 1

    /** true: the goods posts are shown; false: the articles. */
    @JvmField
    var isExplosive = true

    @JvmField
    var categoryId = ""

    /**
     * Both adapters exist for the fragment's whole life, and only one is attached to circleList at
     * a time (see resetData).
     */
    @JvmField
    val articleAdapter = ArticleAdapter(this)

    @JvmField
    val explosiveAdapter = ExplosiveAdapter(this)

    /** Files of the images being saved or shared, and whether they are only saved. */
    @JvmField
    val listPaths = ArrayList<String>()
    /**
     * Set by saveImages and shareImages; loadImages reads it to pick the dialog text and
     * imagesReady reads it to choose between saving and sharing.
     */
    private var saveOnly = false

    /**
     * Each access looks the view up again, so these getters are only valid while the fragment has
     * a view.
     */
    private val circleList: RecyclerViewX
        get() = getView(R.id.circleList) as RecyclerViewX

    private val refreshLayout: SwipeRefreshLayout
        get() = getView(R.id.refreshLayout) as SwipeRefreshLayout

    override fun onResultLayoutResId(): Int = R.layout.fragment_circle

    override fun onInit() {
        // In this file presenter is assigned only in setPresenter; this call builds the presenter
        // and drops the reference, so every presenter?. call does nothing until setPresenter has
        // run.
        CirclePresenterImpl(this, this)
    }

    override fun onInitLayout() {
        // The goods adapter goes first because isExplosive starts as true.
        circleList.adapter = explosiveAdapter
    }

    override fun onBindListener() {
        (getView(R.id.circleTypeTab) as TabLayout).addOnTabSelectedListener(CircleTabSwitchListener(this))
        (getView(R.id.tabLayout) as TabLayout).addOnTabSelectedListener(ArticleTabSelectedListener(this))
        refreshLayout.setOnRefreshListener(CircleRefreshListener(this))
        circleList.setOnRefreshListener(CircleLoadMoreListener(this))
        // A position with no item is ignored. Share requests the password straight away with
        // ShareUrl; copy first converts the link and reaches requestTaoWords through
        // requestChangeLinkSuc.
        explosiveAdapter.setOnItemChildClickListener { _, view, position ->
            val item = explosiveAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.shareTv -> presenter?.requestTaoWords("share", item, item.ShareUrl ?: "")
                R.id.copyTv -> presenter?.requestChangeLink("comment", item)
                R.id.downloadTv -> saveImages(item.itempic_old.orEmpty())
            }
        }
        articleAdapter.setOnItemChildClickListener { _, view, position ->
            val item = articleAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                // An article share keeps item.id as shareId, so a completed share can be counted
                // in imagesReady.
                R.id.shareTv -> shareImages(item.images.orEmpty(), item.id)
                R.id.downloadTv -> saveImages(item.images.orEmpty())
            }
        }
    }

    /**
     * The tags "1" and "2" are the type values named in the class comment.
     */
    override fun start() {
        val typeTab = getView(R.id.circleTypeTab) as TabLayout
        typeTab.addTab(typeTab.newTab().setText("每日爆款").setTag("1"))
        typeTab.addTab(typeTab.newTab().setText("宣传素材").setTag("2"))
    }

    /** Shows the list of the current type, empty, from page 1. */
    fun resetData() {
        // Both adapters are emptied before the matching one is attached, so switching type never
        // shows rows of the other type. The load-more end flag is cleared so paging can start
        // again.
        pageNumber = 1
        articleAdapter.setNewData(null)
        explosiveAdapter.setNewData(null)
        circleList.adapter = if (isExplosive) explosiveAdapter else articleAdapter
        circleList.isMoreEnd = false
    }

    override fun setPresenter(presenter: CirclePresenter) {
        this.presenter = presenter
    }

    override fun showDialog(content: String) {
        // During a pull-to-refresh the swipe spinner already shows progress, so the loading dialog
        // is not opened on top of it.
        if (!refreshLayout.isRefreshing) loadingDialog.show(content)
    }

    override fun hideDialog() {
        loadingDialog.dismiss()
    }

    /** Article categories: one tab each (tag = id); selecting the first loads its articles. */
    override fun getCategorySuc(categoryModel: ArticleCategoryModel) {
        // A response can arrive after the view is gone; it is dropped here because getView would
        // have nothing to find.
        view ?: return
        resetData()
        val tabLayout = getView(R.id.tabLayout) as TabLayout
        // Old tabs are removed first so a repeated category response does not add duplicate tabs.
        tabLayout.removeAllTabs()
        val list = categoryModel.data.orEmpty()
        tabLayout.visibility = if (list.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        // With no categories there is no tab to select, so the article list is requested directly
        // with an empty categoryId.
        if (list.isEmpty()) {
            categoryId = ""
            presenter?.requestArticleList(categoryId, pageNumber)
            return
        }
        for (category in list) tabLayout.addTab(tabLayout.newTab().setText(category.name).setTag(category.id))
    }

    override fun getArticleListSuc(model: ArticleModel) {
        view ?: return
        val items = model.data?.items.orEmpty()
        // Page 1 replaces the rows with a copy of the items and later pages append. Fewer than 10
        // items means the last page. For example, 7 items on page 2 end loading, and 0 items on
        // page 1 show the empty state instead.
        if (pageNumber == 1) articleAdapter.setNewData(ArrayList(items)) else articleAdapter.addData(items)
        if (pageNumber == 1 && items.isEmpty()) circleList.noData()
        else if (items.size < 10) circleList.loadMoreEnd()
    }

    override fun gettExplosiveProductsSuc(model: ExplosiveProductsModel) {
        view ?: return
        val items = model.data.orEmpty()
        // Uses the same page and end rules as the article list.
        if (pageNumber == 1) explosiveAdapter.setNewData(ArrayList(items)) else explosiveAdapter.addData(items)
        if (pageNumber == 1 && items.isEmpty()) circleList.noData()
        else if (items.size < 10) circleList.loadMoreEnd()
    }

    /**
     * Stops the pull spinner and the load-more footer.
     */
    override fun requestEnd() {
        view ?: return
        refreshLayout.isRefreshing = false
        circleList.loadMoreComplete()
    }

    override fun requestError() {
        view ?: return
        // Only a later page is stepped back, so a failure at pageNumber 3 leaves 2 and the footer
        // shows a retry. Page 1 keeps its number and the whole list shows the error text.
        if (pageNumber > 1) {
            pageNumber--
            circleList.loadMoreFailed()
        } else {
            circleList.loadError("数据异常，请重试")
        }
    }

    override fun getShareNumSuc() {
        toast("分享成功")
    }

    /** "share": the goods cover with the password on the clipboard; "comment": the comment with it. */
    override fun getTaoWordsSuc(from: String, bean: ExplosiveProductsModel.DataBean, id: String?) {
        // The comment falls back from copy_comment to show_comment to an empty string. The id is
        // appended on a new line only when it is non-empty.
        val comment = bean.copy_comment ?: bean.show_comment ?: ""
        ClipboardHelper.copyTxt(activity, if (id.isNullOrEmpty()) comment else "$comment\n$id")
        EventBusManager.send("ChangeCopy")
        if (from == "share") {
            // The cover prefers the first itempic_old and then the first itempic. sharePic later
            // reads the loaded bitmap from coverIv.
            val cover = bean.itempic_old?.firstOrNull() ?: bean.itempic?.firstOrNull()
            loadingDialog.show("生成中")
            Glide.with(this).asBitmap().load(cover).into(CoverBitmapTarget(this))
        } else {
            toast("复制成功")
        }
    }

    /**
     * The tag is passed on as from, so a copy that started with "comment" ends in the toast branch
     * of getTaoWordsSuc.
     */
    override fun requestChangeLinkSuc(tag: String, bean: ExplosiveProductsModel.DataBean, taoWords: String?) {
        presenter?.requestTaoWords(tag, bean, taoWords ?: "")
    }

    /** Shares the cover shown in coverIv (the comment is on the clipboard). */
    fun sharePic(title: String, hasCover: Boolean) {
        val activity = activity ?: return
        // Only a BitmapDrawable yields a bitmap. An empty coverIv, another drawable type, or
        // hasCover false ends in the failure toast.
        val bitmap = ((view?.findViewById<ImageView>(R.id.coverIv)?.drawable) as? BitmapDrawable)?.bitmap
        if (!hasCover || bitmap == null) {
            loadingDialog.dismiss()
            toast("分享失败")
            return
        }
        // The bitmap is written in onASync and its path reaches onAccept. The time in the file
        // name gives each share a new file, and the dialog is dismissed on both outcomes.
        DelayExecutor.action(object : AsyncTaskCallback<String> {
            override fun onASync(): String = ImageUtils.saveBitmap(activity, bitmap, "share_cover_${System.currentTimeMillis()}.jpg")

            override fun onAccept(value: String) {
                loadingDialog.dismiss()
                ShareDialog.shareImg(activity, title, {}, value)
            }

            override fun onError(e: Exception) {
                loadingDialog.dismiss()
                toast("分享失败")
            }
        })
    }

    /**
     * Set only by shareImages; saveImages leaves it unchanged.
     */
    private var shareId: String? = null

    private fun shareImages(images: List<String>, id: String?) {
        saveOnly = false
        shareId = id
        loadImages(images)
    }

    private fun saveImages(images: List<String>) {
        saveOnly = true
        loadImages(images)
    }

    private fun loadImages(images: List<String>) {
        // An empty list stops the flow before listPaths is cleared or the dialog is opened.
        if (images.isEmpty()) {
            toast("没有图片")
            return
        }
        listPaths.clear()
        loadingDialog.show(if (saveOnly) "保存中" else "生成中")
        loadImage(0, images)
    }

    /** Loads image [position] of [list]; ShareListBitmapAction saves it and asks for the next. */
    fun loadImage(position: Int, list: List<String>) {
        // The request is submitted without a view target, so the listener is the only receiver of
        // the result. It is given the position and the whole list.
        Glide.with(this).asBitmap().load(list[position])
                .listener(ShareListImageRequestListener(this, position, list))
                .submit()
    }

    /** All the images are saved in listPaths: into the album, or shared. */
    fun imagesReady() {
        val activity = activity ?: return
        if (saveOnly) {
            // The task gets a copy of listPaths, so a new loadImages that clears the list cannot
            // change the set being saved.
            DelayExecutor.action(SaveImagesTask(this, ArrayList(listPaths)))
            return
        }
        loadingDialog.dismiss()
        // shareId is copied into a local so a later share cannot change which id this dialog
        // counts. The count is requested only when the dialog reports code 1 and the id is
        // non-null, and each path is passed as a separate vararg.
        val id = shareId
        ShareDialog.shareImg(activity, "我发现一个好货", { code -> if (code == 1 && id != null) presenter?.requestShareNum(id) },
                *listPaths.toTypedArray())
    }

    /** An article: author, title, text, image grid (tap opens the viewer); share / save. */
    class ArticleAdapter(@JvmField val fragment: CircleFragment) : BaseAdapter<ArticleModel.DataBean.ItemsBean>(R.layout.item_circle_article) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: ArticleModel.DataBean.ItemsBean, viewType: Int) {
            holder.setText(R.id.nickNameTv, itemData.nickname ?: itemData.author)
                    .setText(R.id.timeTv, itemData.published ?: itemData.created_at)
                    .setText(R.id.titleTv, itemData.title)
                    .setText(R.id.contentTv, itemData.content)
                    .setText(R.id.shareTv, "分享 " + (itemData.share_num ?: "0"))
                    .setImgUrlCircle(R.id.avatarIv, itemData.avatar ?: "")
                    .setGone(R.id.picIv, false)
                    .setGone(R.id.pic2Iv, false)
                    .setGone(R.id.videoIv, false)
            holder.addOnClickListener(R.id.shareTv, R.id.downloadTv)
            // setup returns the grid already installed on a recycled row, so only its data is
            // replaced here.
            val images = CircleImageAdapter.setup(holder.getView(R.id.imgRv))
            images.setNewData(ArrayList(itemData.images.orEmpty()))
            images.onItemClick { view, index, url -> ArticleImageClickHandler(this, itemData).invoke(view, index, url) }
        }
    }

    /** A goods post: author, text, image grid (tap opens the viewer), goods card; share / copy / save. */
    class ExplosiveAdapter(@JvmField val fragment: CircleFragment) : BaseAdapter<ExplosiveProductsModel.DataBean>(R.layout.item_circle_goods) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: ExplosiveProductsModel.DataBean, viewType: Int) {
            holder.setText(R.id.nickNameTv, itemData.nickname)
                    .setText(R.id.timeTv, itemData.show_time ?: itemData.add_time)
                    .setText(R.id.shareTv, "分享 " + (itemData.dummy_click_statistics ?: "0"))
                    .setText(R.id.contentTv, itemData.show_content ?: itemData.content)
                    .setText(R.id.goodsTitleTv, itemData.itemtitle ?: itemData.title)
                    .setText(R.id.priceTv, "券后¥${itemData.itemendprice ?: ""}")
                    .setText(R.id.lingQuanTv, "领券¥${itemData.couponmoney ?: "0"}")
                    .setText(R.id.commentTv, itemData.show_comment ?: itemData.comment)
                    .setImgUrlCircle(R.id.avatarIv, itemData.avatar ?: "")
                    .setImgUrl(R.id.goodsIv, itemData.itempic_old?.firstOrNull() ?: itemData.itempic?.firstOrNull())
            // These child ids must match the when branches in onBindListener; an id not listed
            // there is ignored.
            holder.addOnClickListener(R.id.shareTv, R.id.copyTv, R.id.downloadTv)
            val images = CircleImageAdapter.setup(holder.getView(R.id.imgRv))
            // The grid shows itempic, while the download button in onBindListener saves
            // itempic_old.
            images.setNewData(ArrayList(itemData.itempic.orEmpty()))
            images.onItemClick { view, index, url -> ExplosiveImageClickHandler(this, itemData).invoke(view, index, url) }
        }
    }
}
