/*
 * Shows a lazily paged goods feed under category tabs. start requests the goods categories, and
 * requestFenLeiSuc builds the tabs. selectTab stores the tag in categoryId, and loadList binds the
 * paging loader once and refreshes it after that. requestChangeLink, requestChangeLinkSuc and
 * getTaoWordsSuc carry the same position, type and bean from the link request through the password
 * request to the chosen action. Sharing fills views of a poster inside the layout, draws them into
 * a bitmap in saveHaiBao and saves it through ShareImageSaveTask.
 */
package com.jr.android.ui.circle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.endpoints.ApiUrls
import app.circle.CircleFenLeiCallback
import app.circle.CircleFragment1FenLeiClickListener
import app.circle.CircleFragment1TabListener
import app.circle.CircleItem1ChangeLinkCallback
import app.circle.CircleItem1CopyListener
import app.circle.CircleItem1TaoWordsCallback
import app.circle.CircleItemClickListener
import app.circle.CircleProductsCallback
import app.circle.CircleSaveHaiBaoTarget
import app.circle.ExplosiveItemShareAction
import app.circle.ShareImageSaveTask
import app.circle.ShareImagesAction
import app.circle.ShareImagesCallback
import app.feedback.EventBusManager
import base.media.qrcode.util.QRCodeUtil
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.model.ArticleCategoryModel
import com.jr.android.model.ExplosiveProductsModel
import com.jr.android.utils.ImageUtils
import org.alnotia.async.DelayExecutor
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.widgets.RecyclerViewXX
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter
import org.alnotia.http.HttpRequest
import org.alnotia.utils.ClipboardHelper
import org.alnotia.utils.DensityUtils

/**
 * Hot-sale goods circle: category tabs (article/article_category, type goods) over the paged posts of
 * goods/faquan. A post's comment is copied with a Taobao password, its images are saved, or a poster
 * with a QR code is made and shared with the images.
 */
class CircleItemFragment1 : BaseFragment(), LazyFragmentPagerAdapter.Laziable {

    override val isUsingBaseLayout: Boolean = false

    /**
     * The adapter gets this fragment so rows can reach it.
     */
    val adapter = Adapter(this)

    /** The cid of the selected category tab ("" = all). */
    var categoryId = ""

    /**
     * False until the first loadList. The loader callback is passed to rvXX only once; later loads
     * just call refresh().
     */
    private var listBound = false

    private val rvXX: RecyclerViewXX
        get() = getView(R.id.rvXX) as RecyclerViewXX

    private val tabLayout: TabLayout
        get() = getView(R.id.tabLayout) as TabLayout

    override fun onResultLayoutResId(): Int = R.layout.fragment_circle_item1

    override fun onInitLayout() {
        rvXX.adapter = adapter
        // Rows are separated by an 8dp divider of that colour.
        rvXX.addItemDecoration(QuickListActivity.DividerItemDecoration(ColorDrawable(Color.parseColor("#F4F4F4")), 0f,
                DensityUtils.dip2px(context, 8f).toInt()))
    }

    override fun onBindListener() {
        tabLayout.addOnTabSelectedListener(CircleFragment1TabListener(this))
        // fenLeiFailedTv is shown only by requestFeiLeiFailed and hidden again by requestFenLei.
        getView(R.id.fenLeiFailedTv).setOnClickListener(CircleFragment1FenLeiClickListener(this))
        adapter.setOnItemChildClickListener(CircleItemClickListener(this))
        // Long clicks come from contentTv and commentTv, which Adapter registers.
        adapter.setOnItemChildLongClickListener(CircleItem1CopyListener(this))
    }

    override fun start() {
        requestFenLei()
    }

    fun requestFenLei() {
        view ?: return
        // The failure view is hidden before each attempt, so a retry does not leave the old
        // message showing.
        getView(R.id.fenLeiFailedTv).visibility = View.GONE
        HttpRequest.RequestBuilder(ApiUrls.articleCategory)
                .binder(this)
                .addParams("type", "goods")
                .enqueue(CircleFenLeiCallback(this))
    }

    /** One tab per category (tag = its id); adding the first selects it, which loads its posts. */
    fun requestFenLeiSuc(model: ArticleCategoryModel) {
        view ?: return
        // Tabs are cleared first so a repeated response does not duplicate them. With an empty
        // list no tab is ever selected, so the list is loaded directly with an empty categoryId.
        tabLayout.removeAllTabs()
        val list = model.data.orEmpty()
        tabLayout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        if (list.isEmpty()) {
            categoryId = ""
            loadList()
            return
        }
        for (category in list) {
            tabLayout.addTab(tabLayout.newTab().setText(category.name).setTag(category.id))
        }
    }

    fun requestFeiLeiFailed(msg: String) {
        view ?: return
        toast(msg)
        // On failure the tabs are hidden and the retry view shows the message followed by a
        // suffix.
        tabLayout.visibility = View.GONE
        (getView(R.id.fenLeiFailedTv) as TextView).apply {
            text = "$msg，点击重试"
            visibility = View.VISIBLE
        }
    }

    fun selectTab(tab: TabLayout.Tab) {
        // A tab without a tag selects an empty categoryId.
        categoryId = tab.tag?.toString() ?: ""
        loadList()
    }

    fun unselectTab(tab: TabLayout.Tab) {
        // the TabLayout restyles the tab itself; the list follows the selected one only
    }

    /** The first page of the selected category. */
    private fun loadList() {
        view ?: return
        // Later calls reuse the loader bound on the first call, which also starts the refresh
        // spinner.
        if (listBound) {
            rvXX.refresh()
        } else {
            listBound = true
            rvXX.isRefreshing = true
            rvXX.refresh(CircleProductsCallback(this))
        }
    }

    /** Converts the post's goods link (turn/goods_turn); then its Taobao password is asked for. */
    fun requestChangeLink(position: Int, type: String, data: ExplosiveProductsModel.DataBean) {
        // A null couponurl is sent as an empty string, while goods_id and site are sent as they
        // are.
        HttpRequest.RequestBuilder(ApiUrls.changeLink)
                .binder(this)
                .addParams("goods_id", data.itemid)
                .addParams("site", data.site)
                .addParams("couponurl", data.couponurl ?: "")
                .enqueue(CircleItem1ChangeLinkCallback(this, position, type, data))
    }

    fun requestChangeLinkSuc(position: Int, type: String, bean: ExplosiveProductsModel.DataBean, url: String?) {
        // A null url is sent as an empty string, and the image falls back to an empty string when
        // itempic_old has no first entry.
        HttpRequest.RequestBuilder(ApiUrls.taoword)
                .binder(this)
                .addParams("goods_id", bean.itemid)
                .addParams("url", url ?: "")
                .addParams("title", bean.itemtitle)
                .addParams("image", bean.itempic_old?.firstOrNull() ?: "")
                .enqueue(CircleItem1TaoWordsCallback(this, position, type, bean))
    }

    /** type "comment": copies the comment with the password; "download": also saves the images; "share": poster + images. */
    fun getTaoWordsSuc(position: Int, type: String, bean: ExplosiveProductsModel.DataBean, taoWords: String?) {
        // Without an activity nothing happens, not even the copy. A type other than the three
        // listed is ignored.
        val activity = activity ?: return
        when (type) {
            "share" -> makeHaiBao(position, bean, taoWords ?: "")
            "comment" -> {
                copyComment(bean, taoWords)
                toast("复制成功")
            }
            "download" -> {
                // The comment is copied before saving starts, so it stays on the clipboard even if
                // the save fails. Both outcomes dismiss the dialog.
                copyComment(bean, taoWords)
                loadingDialog.show("保存中")
                // Saving starts at index 0 of itempic_old.
                ImageUtils.savePigList(activity, 0, bean.itempic_old, {
                    loadingDialog.dismiss()
                    toast("图片已保存，评论已复制")
                }, {
                    loadingDialog.dismiss()
                    toast("图片保存失败")
                })
            }
        }
    }

    private fun copyComment(bean: ExplosiveProductsModel.DataBean, taoWords: String?) {
        // The comment falls back from copy_comment to show_comment to an empty string. The
        // password goes on a second line only when it is non-empty.
        val comment = bean.copy_comment ?: bean.show_comment ?: ""
        ClipboardHelper.copyTxt(activity, if (taoWords.isNullOrEmpty()) comment else "$comment\n$taoWords")
        EventBusManager.send("ChangeCopy")
    }

    /** Fills the hidden poster (title, prices, QR code of [words]) and loads its cover; saveHaiBao draws it. */
    private fun makeHaiBao(position: Int, bean: ExplosiveProductsModel.DataBean, words: String) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.haiBaoTitleTv).text = bean.itemtitle ?: bean.title
        root.findViewById<TextView>(R.id.haiBaoPriceTv).text = "券后¥${bean.itemendprice ?: ""}"
        root.findViewById<TextView>(R.id.haiBaoOldPriceTv).apply {
            text = "原价¥${bean.itemprice ?: ""}"
            // The strike-through flag is added with or, so the view's other paint flags are kept.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // The QR code encodes words, which is an empty string when no password came back.
        root.findViewById<ImageView>(R.id.haiBaoQrIv).setImageBitmap(QRCodeUtil.createQRCode(words))
        val callback = ShareImagesCallback(this, bean, ShareImagesAction(this, bean, position))
        // The file name depends only on itemid, so goods 123 is always saved as "haibao_123".
        val saveName = "haibao_" + bean.itemid
        loadingDialog.show("生成中")
        val cover = bean.itempic_old?.firstOrNull() ?: bean.itempic?.firstOrNull()
        // Without a cover URL Glide is skipped and the poster is drawn at once with hasCover
        // false.
        if (cover.isNullOrEmpty()) {
            saveHaiBao(false, callback, saveName)
        } else {
            Glide.with(this).asBitmap().load(cover).into(CircleSaveHaiBaoTarget(this, callback, saveName))
        }
    }

    /** Draws the poster (with its cover when [hasCover]) into a bitmap, saves it and gives the file to [callback]. */
    fun saveHaiBao(hasCover: Boolean, callback: (String) -> Unit, saveName: String) {
        val root = view ?: return
        // Clearing coverIv keeps the previous poster's cover out of this one.
        if (!hasCover) root.findViewById<ImageView>(R.id.coverIv).setImageDrawable(null)
        val poster = root.findViewById<View>(R.id.haiBaoLayout)
        val width = DensityUtils.dip2px(context, 300f).toInt()
        // The width is an exact 300dp in pixels and the height is left unspecified, so the poster
        // takes its natural height. layout must follow measure because draw needs the laid-out
        // sizes.
        poster.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        poster.layout(0, 0, poster.measuredWidth, poster.measuredHeight)
        val bitmap = Bitmap.createBitmap(poster.measuredWidth, poster.measuredHeight, Bitmap.Config.ARGB_8888)
        poster.draw(Canvas(bitmap))
        // The callback runs only with a non-null path, so a failed save never reaches the share
        // step.
        DelayExecutor.action(ShareImageSaveTask(this, bitmap, saveName) { path -> if (path != null) callback(path) })
    }

    /** A post: author, text, image grid, the goods card with its coupon, the comment; share / copy / save. */
    class Adapter(@JvmField val fragment: CircleItemFragment1) :
            BaseAdapter<ExplosiveProductsModel.DataBean>(R.layout.item_circle_goods) {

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
            // Besides share, copy and download, the goods card and the coupon label also produce
            // child clicks.
            holder.addOnClickListener(R.id.shareTv, R.id.copyTv, R.id.downloadTv, R.id.goodsContainer, R.id.lingQuanTv)
            holder.addOnLongClickListener(R.id.contentTv, R.id.commentTv)
            val images = CircleImageAdapter.setup(holder.getView<RecyclerView>(R.id.imgRv))
            // This grid shows itempic_old, the same list the download branch saves.
            images.setNewData(ArrayList(itemData.itempic_old.orEmpty()))
            // The tap handler also gets the holder.
            images.onItemClick { view, index, url -> ExplosiveItemShareAction(this, holder, itemData).invoke(view, index, url) }
        }
    }
}
