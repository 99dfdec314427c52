/*
 * Builds an advert block in which one advert flagged as carousel becomes an auto-playing image
 * banner and every other advert becomes a row of up to four images. The constructor inflates the
 * fixed layout once. The init method must then be given the advert list, and a later call rebuilds
 * only when the remaining list or the chosen banner differs from the previous call by JSON
 * comparison. The banner loader and all click listeners receive this view itself, so they can read
 * its state back.
 */
package com.jr.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import app.advert.banner.AdvertClickFirst
import app.advert.banner.AdvertClickSecond
import app.advert.banner.AdvertClickThird
import app.advert.banner.AdvertClickFourth
import app.advert.banner.BannerImageLoader
import app.advert.banner.BannerClickListener

import com.jr.android.model.HomeModel
import com.jalvonia.www.R
import com.youth.banner.BannerConfig

import org.alnotia.core.image.ImageLoader2
import org.alnotia.http.JsonUtils

import kotlinx.android.synthetic.main.layout_advert.view.*

class AdvertViewGroup(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    // Image paths of the banner item, refilled on each initBanner call and handed to the banner
    // widget.
    private val images: MutableList<String> = mutableListOf()
    @JvmField internal var advertBanner: HomeModel.DataBean.AdBean? = null // read by BannerClickListener
    // Row adverts from the last call that rebuilt, without the banner item; it is null until init
    // has run once, so the first call always rebuilds.
    private var advertModels: MutableList<HomeModel.DataBean.AdBean>? = null

    init {
        // Inflated without a parent and then added, so the layout params set below are the ones in
        // effect.
        val view: View = View.inflate(context, R.layout.layout_advert, null)
        val layoutParams: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        view.layoutParams = layoutParams
        this.addView(view)
    }

    fun init(advertModels: MutableList<HomeModel.DataBean.AdBean>) {
        // Kept only so the early-return check can compare the new banner choice with the previous
        // one.
        val oldBanner = advertBanner
        advertBanner = null
        // Each element is checked and every match overwrites the previous one, so if two items
        // carry "1" the later one becomes the banner.
        advertModels.forEach {
            if (it.is_carousel == "1") {
                advertBanner = it
            }
        }
        advertBanner?.run {
            // This mutates the caller's list, so the banner item is not also drawn as a row.
            advertModels.remove(this)
        }
        // Skip the rebuild when the remaining adverts are unchanged
        this.advertModels?.run {
            // The comparison runs after the banner is removed. The banner is compared on its own,
            // so a match of both returns before anything is rebuilt.
            if (JsonUtils.parseToJson(advertModels) == JsonUtils.parseToJson(this) &&
                advertBanner?.let { JsonUtils.parseToJson(it) } == oldBanner?.let { JsonUtils.parseToJson(it) }) {
                return
            }
        }
        // The same list instance is stored here and is also passed to every row's click listeners.
        this.advertModels = advertModels
        if (advertBanner == null) {
            advCard.visibility = View.GONE
        } else {
            advCard.visibility = View.VISIBLE
            initBanner()
        }

        //先移除所有View，然后添加新的view
        advertLl.removeAllViews()

        // One inflated row per remaining advert.
        advertModels.forEachIndexed { index, advBean ->
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_advert_image, advertLl, false)
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            view.layoutParams = layoutParams
            val imageAdvert1 = view.findViewById<ImageView>(R.id.imageAdvert1)
            val imageAdvert2 = view.findViewById<ImageView>(R.id.imageAdvert2)
            val imageAdvert3 = view.findViewById<ImageView>(R.id.imageAdvert3)
            val imageAdvert4 = view.findViewById<ImageView>(R.id.imageAdvert4)
            val list = advertModels[index].list
            // Sizes 1 to 4 fill that many slots from the left and hide the rest; an empty list or
            // more than four items loads nothing and changes no slot's visibility.
            when (list.size) {
                1 -> {
                    ImageLoader2.loadCommonImage(context, list[0].path, imageAdvert1)
                    imageAdvert2.visibility = View.GONE
                    imageAdvert3.visibility = View.GONE
                    imageAdvert4.visibility = View.GONE
                }
                2 -> {
                    ImageLoader2.loadCommonImage(context, list[0].path, imageAdvert1)
                    ImageLoader2.loadCommonImage(context, list[1].path, imageAdvert2)
                    imageAdvert3.visibility = View.GONE
                    imageAdvert4.visibility = View.GONE
                }
                3 -> {
                    ImageLoader2.loadCommonImage(context, list[0].path, imageAdvert1)
                    ImageLoader2.loadCommonImage(context, list[1].path, imageAdvert2)
                    ImageLoader2.loadCommonImage(context, list[2].path, imageAdvert3)
                    imageAdvert4.visibility = View.GONE
                }
                4 -> {
                    ImageLoader2.loadCommonImage(context, list[0].path, imageAdvert1)
                    ImageLoader2.loadCommonImage(context, list[1].path, imageAdvert2)
                    ImageLoader2.loadCommonImage(context, list[2].path, imageAdvert3)
                    ImageLoader2.loadCommonImage(context, list[3].path, imageAdvert4)
                }
            }
            // Listeners are attached to all four slots, hidden ones included; each gets the row's
            // item list, this view and the whole remaining list.
            imageAdvert1.setOnClickListener(AdvertClickFirst(list, this, advertModels))
            imageAdvert2.setOnClickListener(AdvertClickSecond(list, this, advertModels))
            imageAdvert3.setOnClickListener(AdvertClickThird(list, this, advertModels))
            imageAdvert4.setOnClickListener(AdvertClickFourth(list, this, advertModels))
            advertLl.addView(view)
        }
    }

    private fun initBanner() {
        images.clear()
        // Throws NullPointerException if the banner item's list or any item's path is null; it is
        // only called when advertBanner is set.
        advertBanner?.list!!.forEach {
            images.add(it.path!!)
        }
        bannerAdvert.setImageLoader(BannerImageLoader(this))
        //设置Banner的样式
        bannerAdvert.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        //设置指示器的位置
        bannerAdvert.setIndicatorGravity(BannerConfig.CENTER)
        //设置图片集合
        bannerAdvert.setImages(images)
        //开始调用banner
        bannerAdvert.start()
        // The listener receives this view, through which it can read advertBanner.
        bannerAdvert.setOnBannerListener(BannerClickListener(this))
    }

    // Loads url into iv with Glide, bound to this view's context; the url is passed to Glide as
    // given, even when null.
    fun setImgUrl(iv: ImageView, url: String?) {
        Glide.with(context).load(url).into(iv)
    }

    // Delegates to the banner widget without checking that initBanner has run; it acts even while
    // advCard is hidden.
    fun startAutoPlay() {
        bannerAdvert.startAutoPlay()
    }

    fun stopAutoPlay() {
        bannerAdvert.stopAutoPlay()
    }
}
