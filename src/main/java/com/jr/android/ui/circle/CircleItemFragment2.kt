/*
 * Shows a lazily paged article list under category tabs, using the same tab, retry and bind-once
 * loader flow as the goods feed with type "article". downLoadPic saves an article's images through
 * ImageUtils.savePigList. sharePicAll loads one image per call by position through a Glide
 * listener, and sharePaths collects the saved files across those calls. An article without images
 * shares its video cover through sharePic instead. requestChangeLinkSuc and getTaoWordsSuc copy a
 * goods comment with its password.
 */
package com.jr.android.ui.circle

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.circle.ArticleCategoryCallback
import app.circle.ArticleListLoader
import app.circle.CircleFragment2FenLeiClickListener
import app.circle.CircleFragment2TabListener
import app.circle.CircleItem2CopyListener
import app.circle.CircleItem2TaoWordsCallback
import app.circle.CircleItemChildClickListener
import app.circle.CircleSaveErrorAction
import app.circle.CircleSaveResultAction
import app.circle.CircleVideoCoverTarget
import app.circle.ShareCoverBitmapTarget
import app.circle.ShareImageRequestListener
import app.feedback.EventBusManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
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
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.widgets.RecyclerViewXX
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter
import org.alnotia.http.HttpRequest
import org.alnotia.utils.ClipboardHelper
import org.alnotia.utils.DensityUtils

/**
 * Marketing articles: category tabs (article/article_category, type article) over the paged
 * article/article_list of the selected one. An article's images are saved, or shared all together
 * (each loaded, saved, then handed to ShareDialog); a video article shares its cover.
 */
class CircleItemFragment2 : BaseFragment(), LazyFragmentPagerAdapter.Laziable {

    override val isUsingBaseLayout: Boolean = false

    /**
     * Rows pass child clicks and long clicks to the listeners set in onBindListener.
     */
    val adapter = Adapter()

    /** The id of the selected category tab: the "type" of article/article_list. */
    var categoryId = ""

    /** The files saved so far of the images being shared. */
    @JvmField
    val sharePaths = ArrayList<String>()

    /**
     * False until the first loadList binds ArticleListLoader; later loads only call refresh().
     */
    private var listBound = false

    private val rvXX: RecyclerViewXX
        get() = getView(R.id.rvXX) as RecyclerViewXX

    private val tabLayout: TabLayout
        get() = getView(R.id.tabLayout) as TabLayout

    override fun onResultLayoutResId(): Int = R.layout.fragment_circle_item2

    override fun onInitLayout() {
        rvXX.adapter = adapter
        // Rows are separated by an 8dp divider of that colour.
        rvXX.addItemDecoration(QuickListActivity.DividerItemDecoration(ColorDrawable(Color.parseColor("#F4F4F4")), 0f,
                DensityUtils.dip2px(context, 8f).toInt()))
    }

    override fun onBindListener() {
        tabLayout.addOnTabSelectedListener(CircleFragment2TabListener(this))
        // The retry listener is given the "article" type, the same type requestFenLei sends.
        getView(R.id.fenLeiFailedTv).setOnClickListener(CircleFragment2FenLeiClickListener(this, "article"))
        adapter.setOnItemChildClickListener(CircleItemChildClickListener(this))
        adapter.setOnItemChildLongClickListener(CircleItem2CopyListener(this))
    }

    override fun start() {
        requestFenLei()
    }

    fun requestFenLei() {
        view ?: return
        // The failure view is hidden before each attempt so a retry clears the old message.
        getView(R.id.fenLeiFailedTv).visibility = View.GONE
        HttpRequest.RequestBuilder(ApiUrls.articleCategory)
                .binder(this)
                .addParams("type", "article")
                .enqueue(ArticleCategoryCallback(this))
    }

    /** One tab per category (tag = its id); adding the first selects it, which loads its articles. */
    fun requestFenLeiSuc(model: ArticleCategoryModel) {
        view ?: return
        // Tabs are cleared first so repeat responses do not duplicate them. With no categories the
        // list loads directly with an empty categoryId.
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
        // On failure the tabs are hidden and fenLeiFailedTv shows the message with a suffix.
        tabLayout.visibility = View.GONE
        (getView(R.id.fenLeiFailedTv) as TextView).apply {
            text = "$msg，点击重试"
            visibility = View.VISIBLE
        }
    }

    fun selectTab(tab: TabLayout.Tab) {
        // A tab without a tag gives an empty categoryId.
        categoryId = tab.tag?.toString() ?: ""
        loadList()
    }

    fun unselectTab(tab: TabLayout.Tab) {
        // the TabLayout restyles the tab itself; the list follows the selected one only
    }

    private fun loadList() {
        view ?: return
        if (listBound) {
            rvXX.refresh()
        } else {
            listBound = true
            rvXX.isRefreshing = true
            rvXX.refresh(ArticleListLoader(this))
        }
    }

    /** Saves the article's images to the album. */
    fun downLoadPic(images: List<String>?) {
        val activity = activity ?: return
        // A null or empty list shows a toast and opens no dialog.
        if (images.isNullOrEmpty()) {
            toast("没有可保存的图片")
            return
        }
        loadingDialog.show("保存中")
        val onSaved = CircleSaveResultAction(this)
        val onError = CircleSaveErrorAction(this)
        // The error action is called with 0 and the failure value; success and failure handling
        // live in the two action classes.
        ImageUtils.savePigList(activity, 0, images, { onSaved.invoke(it) }, { onError.invoke(0, it) })
    }

    /**
     * Shares the images of the article at row [index]: the one at [position] is loaded (then saved by
     * ShareBitmapAction, which asks for the next); an article without images shares its video cover.
     */
    fun sharePicAll(index: Int, position: Int, item: ArticleModel.DataBean.ItemsBean) {
        // Position 0 starts a new share set, while later positions keep the paths gathered so far.
        // For example, a three-image share calls this with 0, 1 and 2.
        if (position == 0) sharePaths.clear()
        loadingDialog.show("生成中")
        val images = item.images.orEmpty()
        // Without images the cover is the only thing to share. If it is also empty the dialog is
        // closed with a toast.
        if (images.isEmpty()) {
            if (item.cover.isNullOrEmpty()) {
                loadingDialog.dismiss()
                toast("没有可分享的图片")
            } else {
                Glide.with(this).asBitmap().load(item.cover).into(ShareCoverBitmapTarget(this))
            }
            return
        }
        // The listener receives the loaded bitmap with the position, item and row index.
        // FailedTarget only handles a failed load.
        Glide.with(this).asBitmap().load(images[position])
                .listener(ShareImageRequestListener(this, position, item, index))
                .into(FailedTarget(this))
    }

    /** Shares the cover shown in coverIv. */
    fun sharePic(title: String, hasCover: Boolean) {
        val activity = activity ?: return
        // Only a BitmapDrawable in coverIv can be shared; any other case, or hasCover false, shows
        // the failure toast.
        val bitmap = ((view?.findViewById<ImageView>(R.id.coverIv)?.drawable) as? BitmapDrawable)?.bitmap
        if (!hasCover || bitmap == null) {
            loadingDialog.dismiss()
            toast("分享失败")
            return
        }
        // The file is written in onASync with a time-stamped name so every share gets a new file.
        // The dialog is closed on both outcomes.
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

    /** The converted link of a goods: its Taobao password is asked for. */
    fun requestChangeLinkSuc(type: String, bean: ExplosiveProductsModel.DataBean, url: String?) {
        // A null url becomes an empty string and the image falls back to an empty string. type is
        // carried unchanged to getTaoWordsSuc.
        HttpRequest.RequestBuilder(ApiUrls.taoword)
                .binder(this)
                .addParams("goods_id", bean.itemid)
                .addParams("url", url ?: "")
                .addParams("title", bean.itemtitle)
                .addParams("image", bean.itempic_old?.firstOrNull() ?: "")
                .enqueue(CircleItem2TaoWordsCallback(this, type, bean))
    }

    /** Copies the goods comment together with its Taobao password. */
    fun getTaoWordsSuc(type: String, bean: ExplosiveProductsModel.DataBean, taoWords: String?) {
        // The comment falls back from copy_comment to show_comment to an empty string. A non-empty
        // password is added on its own line.
        val comment = bean.copy_comment ?: bean.show_comment ?: ""
        ClipboardHelper.copyTxt(activity, if (taoWords.isNullOrEmpty()) comment else "$comment\n$taoWords")
        EventBusManager.send("ChangeCopy")
        toast("复制成功")
    }

    /** Ends the busy state when an image to share cannot be loaded (a loaded one goes to the listener). */
    private class FailedTarget(private val fragment: CircleItemFragment2) : CustomTarget<Bitmap>() {
        /**
         * Left empty because the request listener already handles the bitmap.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            fragment.loadingDialog.dismiss()
            fragment.toast("分享失败")
        }

        /**
         * Nothing is held, so there is nothing to release.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /** An article: author, title, text, up to two images or a video cover; share / save. */
    class Adapter : BaseAdapter<ArticleModel.DataBean.ItemsBean>(R.layout.item_circle_article) {

        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: ArticleModel.DataBean.ItemsBean, viewType: Int) {
            val images = itemData.images.orEmpty()
            // A row counts as a video whenever video_url is non-empty, even if it also has images.
            val isVideo = !itemData.video_url.isNullOrEmpty()
            holder.setText(R.id.nickNameTv, itemData.nickname ?: itemData.author)
                    .setText(R.id.timeTv, itemData.published ?: itemData.created_at)
                    .setText(R.id.titleTv, itemData.title)
                    .setText(R.id.contentTv, itemData.content)
                    .setText(R.id.shareTv, "分享 " + (itemData.share_num ?: "0"))
                    .setImgUrlCircle(R.id.avatarIv, itemData.avatar ?: "")
            // A non-video row with three images shows images[0] and images[1]; the third is not
            // shown in the row.
            holder.setGone(R.id.picIv, !isVideo && images.isNotEmpty())
            holder.setGone(R.id.pic2Iv, !isVideo && images.size > 1)
            holder.setGone(R.id.videoIv, isVideo)
            if (!isVideo && images.isNotEmpty()) holder.setImgUrl(R.id.picIv, images[0])
            if (!isVideo && images.size > 1) holder.setImgUrl(R.id.pic2Iv, images[1])
            // The request is tied to the row view, and CircleVideoCoverTarget receives the holder
            // to show the cover.
            if (isVideo) Glide.with(holder.itemView).asBitmap().load(itemData.cover).into(CircleVideoCoverTarget(holder))
            // The picture and video views are clickable as well as the share and download buttons.
            holder.addOnClickListener(R.id.downloadTv, R.id.picIv, R.id.pic2Iv, R.id.shareTv, R.id.videoIv)
            holder.addOnLongClickListener(R.id.contentTv)
        }
    }
}
