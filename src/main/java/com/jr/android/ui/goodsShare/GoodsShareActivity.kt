/*
 * Shares one goods passed in the route. onInit reads it or closes the screen, onInitLayout draws
 * the poster and share text from it, and onAction runs the copy, save and share buttons against
 * it. Saving and sharing the poster both capture the posterLay view through
 * ShareDialog.saveScreenshot. The link share sends the title, the after-coupon price and the cover
 * as a card, and price keeps the poster, card and copied text in one number format.
 */
package com.jr.android.ui.goodsShare

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import base.media.qrcode.util.QRCodeUtil
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.GoodsDetail
import com.jr.android.utils.ShareDialog
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.image.ImageLoader2
import org.alnotia.utils.ClipboardHelper
import org.alnotia.utils.DensityUtils

/**
 * Share a goods: a poster (picture, title, prices, the QR code of its converted link) and the share text.
 * The text can be copied, the poster saved or sent to WeChat / Moments / QQ, the link sent as a card.
 */
class GoodsShareActivity : BaseActivity() {

    companion object {
        /** [detail] carries the converted link in goodsUrl. */
        @JvmStatic
        fun action(context: Context, detail: GoodsDetail) {
            // The goods goes in as "data" and is read back with getSerializable in onInit.
            NavigationBuilder(context, GoodsShareActivity::class.java)
                    .addParams("title", "分享商品")
                    .addParams("data", detail)
                    .navigation()
        }
    }

    private var detail: GoodsDetail? = null

    override fun onResultLayoutResId(): Int = R.layout.activity_goods_share

    override fun onInit() {
        // A missing or wrongly typed extra gives null.
        detail = getSerializable("data") as? GoodsDetail
        if (detail == null) {
            toast("商品信息有误")
            // The toast and finish close the screen; onInitLayout and onAction return early while
            // detail is null.
            finish()
        }
    }

    override fun onInitLayout() {
        val goods = detail ?: return
        // The first small image is the cover, or picLogo if there is none; the link card makes the
        // same choice.
        val cover = goods.smallImages.firstOrNull() ?: goods.picLogo
        ImageLoader2.loadImage(this, cover, findViewById<ImageView>(R.id.posterIv))
        findViewById<TextView>(R.id.posterTitleTv).text = goods.title
        findViewById<TextView>(R.id.posterPriceTv).text = "券后价 ¥${price(goods.endPrice)}"
        findViewById<TextView>(R.id.posterOldPriceTv).text = "原价 ¥${price(goods.price)}"
        findViewById<TextView>(R.id.posterCouponTv).apply {
            text = "${goods.couponMoney}元券"
            // The coupon badge shows only when couponMoney parses above zero: "5" shows it, while
            // "0", "" or null hide it.
            visibility = if ((goods.couponMoney?.toDoubleOrNull() ?: 0.0) > 0) View.VISIBLE else View.GONE
        }
        // 96 dp in pixels, for example 288 at density 3.
        val qrSize = DensityUtils.dip2px(this, 96f).toInt()
        // If no bitmap comes back, the QR view is left as the layout set it.
        QRCodeUtil.createQRCode(goods.goodsUrl, qrSize)?.let { findViewById<ImageView>(R.id.qrCodeIv).setImageBitmap(it) }
        findViewById<TextView>(R.id.shareTextTv).text = shareText(goods)
    }

    override fun onBindListener() {
        onClick({ view -> onAction(view.id) }, R.id.copyTv, R.id.savePosterTv, R.id.sharePosterTv, R.id.shareLinkTv)
    }

    private fun onAction(id: Int) {
        val goods = detail ?: return
        when (id) {
            R.id.copyTv -> ClipboardHelper.copyTxt(this, shareText(goods), "文案已复制")
            // Saving captures the poster with the goods link and only shows a toast once the
            // callback runs.
            R.id.savePosterTv -> ShareDialog.saveScreenshot(this, findViewById(R.id.posterLay), goods.goodsUrl) {
                toast("海报已保存到相册")
            }
            // Sharing saves the same capture first, then shares the path handed to the callback.
            R.id.sharePosterTv -> ShareDialog.saveScreenshot(this, findViewById(R.id.posterLay), goods.goodsUrl) { path ->
                ShareDialog.shareImg(this, "分享海报", {}, path)
            }
            R.id.shareLinkTv -> ShareDialog.shareUrl(this, goods.title, "券后价 ¥${price(goods.endPrice)}",
                    goods.smallImages.firstOrNull() ?: goods.picLogo, goods.goodsUrl) {}
        }
    }

    private fun shareText(goods: GoodsDetail): String = buildString {
        append(goods.title ?: "")
        append("\n【原价】¥").append(price(goods.price))
        append("\n【券后价】¥").append(price(goods.endPrice))
        // The link line is added only for a non-empty goodsUrl, so a goods without a link shares
        // three lines: title, original price and after-coupon price.
        if (!goods.goodsUrl.isNullOrEmpty()) append("\n【下单链接】").append(goods.goodsUrl)
    }

    private fun price(value: String?): String {
        // Unparsable text comes back unchanged and null comes back as "", so only numbers go
        // through DensityUtils.numberSplit.
        val d = value?.toDoubleOrNull() ?: return value ?: ""
        return DensityUtils.numberSplit(d)
    }
}
