/*
 * Shows the detail screen for one goods item. The screen is opened through action, which
 * serializes the site, goods id and optional video url to JSON, and onInit parses that back,
 * finishing the screen if parsing fails. When start is called, the presenter is asked for the
 * detail, and its callbacks (getDetailSuc, getRecommendSuc, getYoulikeSuc, requestGoodsPicSuc and
 * the collect callbacks) fill the views; getDetailSuc also starts the virtual-data request and a
 * coupon countdown. Listener and callback objects built with this activity call back into public
 * members such as showSection, selectTab, showDetail, openWord and openHaodankuWord. The player
 * service is created in onInit, prepared only when a video url exists, paused in onPause and
 * released in onStop and onDestroy.
 */
package com.jr.android.ui.goods

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.viewpager.widget.ViewPager

import com.zzhoujay.richtext.RichText
import app.main.player.PlayerService
import app.goods.detail.view.*
import com.jr.android.utils.BCUtils
import org.alnotia.core.image.ImageLoader2
import org.alnotia.core.statusbar.StatusBarUtils
import app.feedback.EventBusManager
import org.alnotia.http.HttpRequest
import org.alnotia.http.JsonUtils
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.async.DelayExecutor
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.ScreenUtils
import org.alnotia.utils.text.StringUtils

import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.newModel.GoodsDetail
import com.jr.android.newModel.GoodsDetailModel
import com.jr.android.newModel.GoodsModel
import com.jr.android.newModel.VirtualModel
import com.jr.android.ui.adapter.GoodsVerticalPlusAdapter
import com.jr.android.utils.CommonDialog
import com.jr.android.utils.Utils
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R

import kotlinx.android.synthetic.main.activity_goods_details.*

import org.alnotia.core.model.GoodsDetailsIntent
import org.alnotia.core.base.BaseAdapter

import java.io.File
import java.util.concurrent.Future

/**
 * Implements GoodsDetailView, so the presenter created in onInit reports results back through the
 * overridden *Suc methods and showDialog/hideDialog.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class GoodsDetailsActivity : BaseActivity(), GoodsDetailView {
    /**
     * 之前页面传递过来的参数
     */
    private var goodsDetailsIntent: GoodsDetailsIntent? = null

    //商品详情信息
    var goodsDetail: GoodsDetail? = null

    //收藏标记
    var isCollect = false

    //presenter for detail function
    internal lateinit var presenter: GoodsDetailPresenter

    /**
     * Nulled by release, so every later call through the safe-call operator becomes a no-op until
     * a new PlayerService is created.
     */
    var playService: PlayerService? = null


    /**
     * Set only by onStop and cleared by onPause; onResume restarts playback only while it is
     * false.
     */
    private var isStop = false

    /**
     * Gates refreshContent2NavigationFlag: showSection sets it true before a refresh, and
     * tabLayoutSelection clears it when a tab tap starts a programmatic scroll.
     */
    private var tagFlag = false

    companion object {
        /**
         * Event name registered in onInit with ActivityFinishCallback, so posting this name
         * through EventBusManager reaches this screen.
         */
        const val finish = "finish"

        /**
         * Opens this screen for a goods item; videoUrl defaults to empty, which getDetailSuc
         * treats as "no fallback video".
         */
        fun action(
            context: Context,
            site: String,
            id: String,//商品ID
            videoUrl: String = ""//视频地址
        ) {
            val bean = GoodsDetailsIntent()
            bean.site = site
            bean.goodsId = id
            bean.videoUrl = videoUrl
            // The bean travels as a JSON string under the key "data", which onInit reads back with
            // the same key and parses with Moshi.
            NavigationBuilder(context, GoodsDetailsActivity::class.java)
                .addParams("data", JsonUtils.parseToJson(bean))
                .navigation()
        }
    }

    override fun onResultLayoutResId(): Int = R.layout.activity_goods_details

    override val isUsingBaseLayout: Boolean
        get() = false

    override val isShowTitle: Boolean
        get() = false

    /**
     * Wires the banner image loader and the bottom list; the list uses the goodsAdapter field,
     * which is initialised at construction and so is ready here.
     */
    override fun onInitLayout() {
        goodsBanner.setImageLoader(GoodsBannerImageLoader(this))
        goodsBanner.setBannerStyle(0)
        goodsBanner.setIndicatorGravity(6)

        bottomRv.adapter = goodsAdapter
        // Spacing between recommendation items is 10dp converted to pixels with
        // DensityUtils.dip2px.
        bottomRv.addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(this, 10f).toInt(),1))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindListener() {

        // A long press on the title is handled by CopyTitleLongClickListener, which receives this
        // activity.
        findViewById<TextView>(R.id.goodsTitle).setOnLongClickListener(CopyTitleLongClickListener(this))

        tabLayout.addOnTabSelectedListener(GoodsTabSelectedListener(this))

        //监听滑动变化
        scrollView.setOnScrollChangeListener(GoodsDetailsScrollListener(this))

        goodsBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            // Keeps the "current/total" picture counter in step with the banner; position is
            // zero-based, so the first page shows "1/n". It does nothing until getDetailSuc has
            // set goodsDetail.
            override fun onPageSelected(position: Int) {
                goodsDetail?.let {
                    findViewById<TextView>(R.id.picNum).text =
                        "${(position + 1)}/${it.smallImages.size}"
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })

        // Taps on recommendation items go to GoodsItemClickHandler.
        goodsAdapter.onItemClick(GoodsItemClickHandler(this))

        // One shared click listener handles every listed view id; it decides by id and calls back
        // into this activity.
        onClick(
            GoodsDetailsClickListener(this),
            R.id.back, R.id.enterShop, R.id.shareMoneyLay, R.id.buyMoneyLay, R.id.takeCoupon, R.id.lookVideo, R.id.lookPic, R.id.wordTv,
            R.id.collection, R.id.exoPlay, R.id.videoStop, R.id.volume, R.id.downLoad, R.id.belongBgView, R.id.showDetailTv, R.id.shareIv, R.id.actionIv, R.id.advanceTv)
    }

    /**
     * isStop is cleared here, so a resume that follows a pause without an intervening stop
     * restarts playback.
     */
    override fun onPause() {
        super.onPause()
        isStop = false
        playService?.pause()
    }

    /**
     * After onStop, release has already nulled playService, so even with isStop false this call
     * would do nothing.
     */
    override fun onResume() {
        super.onResume()
        if (!isStop) {
            playService?.start()
        }
    }

    /**
     * The player is released on every stop, and the flag blocks the restart in the next onResume.
     */
    override fun onStop() {
        super.onStop()
        release()
        isStop = true
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Cancels the coupon countdown, the title task and the virtual-data ticker so none of them
     * runs against a destroyed activity, then clears RichText state for this activity and releases
     * the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        task?.cancel(true)
        titleTask?.cancel(true)
        virtualTask?.cancel(true)
        RichText.clear(getActivity())
        release()
    }

    /**
     * Runs the setup before data loading: finish-event registration, presenter creation,
     * status-bar styling and parameter parsing.
     */
    override fun onInit() {
        EventBusManager.addListener(this, ActivityFinishCallback(this), finish)
        // Only the constructor is called and its result is not kept; the presenter field is set
        // through setPresenter.
        GoodsDetailPresenterImpl(this, this)
        StatusBarUtils.setLightStatusBar(getActivity(), false)
        // Pushes the title bar down by the status-bar height, since the layout draws beneath the
        // status bar.
        val params = layTitle.layoutParams as FrameLayout.LayoutParams
        params.topMargin = ScreenUtils.getStatusHeight(getActivity())
        layTitle.layoutParams = params

        val json = getParams("data", "")
        if (json.isNotEmpty()) {
            // A malformed JSON string or a Moshi mapping error is logged with the offending JSON
            // and leaves goodsDetailsIntent null.
            goodsDetailsIntent = try {
                JsonUtils.moshi.adapter(GoodsDetailsIntent::class.java).fromJson(json)
            } catch (e: Exception) {
                Log.e(
                    JsonUtils::class.java.simpleName,
                    "json or class error , from  " + GoodsDetailsIntent::class.java.simpleName + " \nerror json :" + json
                )
                e.printStackTrace()
                null
            }
        }

        // A missing or unparsable "data" parameter both lead here; finish() does not return from
        // onInit, so the player service below is still created.
        if (goodsDetailsIntent == null) {
            toast("返回数据格式错误")
            finish()
        }

        playService = PlayerService(this)
    }

    override fun setPresenter(presenter: GoodsDetailPresenter) {
        this.presenter = presenter
    }

    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    override fun hideDialog() {
        loadingDialog.dismiss()
    }

    /**
     * 获取商品详情
     */
    @SuppressLint("SetTextI18n")
    override fun getDetailSuc(detail: GoodsDetailModel) {
        // A response without data shows a toast and leaves goodsDetail and all views untouched.
        if (detail.data == null) {
            toast("暂无数据")
            return
        }
        goodsDetail = detail.data
        val data = detail.data!!

        //请求虚拟数据
        presenter.requestVirtualData(data.detailCommissionLessPlus.toString(), data.maxCommission.toString())

        // Both money labels use the same detailCommissionLessPlus and commissionPlus values as
        // buyBackTv and platformMoneyTv further down.
        resultMoneyTv1.text = "佣金¥${DensityUtils.numberSplit(data.detailCommissionLessPlus)}"

        resultMoneyTv2.text = "平台补贴¥${data.commissionPlus}"

        // The server's video url wins; if it is empty the url passed to action is used, and if
        // both are empty the video button stays hidden.
        val videoUrl = if (TextUtils.isEmpty(data.videoUrl)) goodsDetailsIntent?.videoUrl ?: "" else data.videoUrl
        if (TextUtils.isEmpty(videoUrl)) {
            goodsVideoLay.visibility = View.GONE
            exoPlay.visibility = View.GONE
            goodsPicLay.visibility = View.VISIBLE
            lookVideo.visibility = View.GONE
        }
        else {
            goodsVideoLay.visibility = View.GONE
            exoPlay.visibility = View.GONE
            goodsPicLay.visibility = View.VISIBLE
            lookVideo.visibility = View.VISIBLE
            //exoplay 初始化
            playService?.init(playerView)
            // The player is prepared with the stream, but playWhenReady is then set false, so
            // nothing plays until the user asks for it.
            playService?.prepare(playService!!.buildMediaSource(Uri.parse(videoUrl)), true, false)
            playService?.player?.playWhenReady = false
            // The listener is given the whole detail model so it can react to player events with
            // the goods data at hand.
            playService?.player?.addListener(PlayerEventListener(this, detail))
        }

        //轮播图初始化
        try {
            // With no gallery images the logo picture is added, so the banner always has at least
            // one image and the counter reads "1/1".
            if (data.smallImages.isEmpty()) {
                data.smallImages.add(data.picLogo)
            }

            goodsBanner.setImages(data.smallImages)
            goodsBanner.start()
            picNum.text = "1/${data.smallImages.size}"
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        goodsEndPrice.text = DensityUtils.numberSplit(data.endPrice.toDouble())
        rmb.text = "¥"
        // The original price uses shopType as its label, or a fixed default label when shopType is
        // empty.
        goodsPrice.text = "${if (StringUtils.isEmpty(data.shopType)) "淘宝" else data.shopType}价 ¥${DensityUtils.numberSplit(data.price.toDouble())}"
        // ORs in the strike-through flag, keeping the paint's other flags.
        goodsPrice.paint.flags = goodsPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        goodsSaleVolume.text = "${data.monthSale}人领券"
        buyBackTv.text = "¥${DensityUtils.numberSplit(data.detailCommissionLessPlus)}"
        platformMoneyTv.text = "¥${data.commissionPlus}"
        // A null or empty xiaCommission is shown as "0.0".
        earnMoney2Tv.text = "升级成为${data.xiaName}，返利${if (data.xiaCommission.isNullOrEmpty()) "0.0" else data.xiaCommission}"
        val model = App.instance.userInfo()
        if (model != null) {
            // The upgrade group is shown only for users whose level_id is "1"; with no logged-in
            // user its visibility is left as the layout sets it.
            upgradeGroup.visibility = if (model.data.level_id == "1") View.VISIBLE else View.GONE
        }

        currentEarnTv.text = "当前赚${DensityUtils.numberSplit(data.shareGet)}"
        diamondsTv.text = "${data.gold}积分"

        // The price-comparison dialog appears only for the "pdd" site when predictPromotionRate is
        // exactly the string "0".
        if (data.predictPromotionRate == "0") {
            if (goodsDetailsIntent!!.site == "pdd" && goodsDetail != null) {
                CommonDialog.showComparePriceDialog(this, goodsDetail!!)
            }
        }

        // Any earlier countdown is cancelled first, so a repeated detail response does not leave
        // two tickers running.
        task?.cancel(true)
        // Ticks every 1000 ms for the time left until the coupon end, computed from couponEndTime
        // scaled by Utils.getTimestampLength minus the current time.
        task = DelayExecutor.time(
            CouponCountdownObserver(this, detail),
            1000,
            data.couponEndTime * Utils.getTimestampLength(data.couponEndTime) - System.currentTimeMillis(),
            true
        )

        goodsTitle.text = Utils.setupLogoToTextView(getActivity(), data.shopType, data.title)

        //优惠券
        if (data.couponMoney != "0") {
            couponTv.text = "${data.couponMoney}元优惠券"
            couponTimeRangeTv.text = "使用时间：${Utils.getDateTimeFromMillisecond(data.couponStartTime * 1000L, "yyyy-MM-dd")}-${Utils.getDateTimeFromMillisecond(data.couponEndTime * 1000L, "yyyy-MM-dd")}"
            couponGroup.visibility = View.VISIBLE
        }
        else {
            couponGroup.visibility = View.GONE
        }

        // Only the number is enlarged: for shareGet formatted as "12.5" the text is "¥12.5", and
        // the span covers indices 1 to 5, so "¥" keeps its normal size.
        shareMoney.text = SpannedString(SpannableStringBuilder().apply {
            append("¥")
            append(DensityUtils.numberSplit(data.shareGet))
            setSpan(RelativeSizeSpan(1.5f), this.length - DensityUtils.numberSplit(data.shareGet).length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        buyMoney.text = SpannedString(SpannableStringBuilder().apply {
            append("¥")
            append(DensityUtils.numberSplit(data.selfGet))
            setSpan(RelativeSizeSpan(1.5f), this.length - DensityUtils.numberSplit(data.selfGet).length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })

        // The collect state from the server decides the star icon; getCollectSuc and
        // getUnCollectSuc later flip it.
        isCollect = data.isCollect
        val drawable = if (isCollect) R.drawable.ic_collect_focus else R.drawable.ic_collect_normal
        findViewById<TextView>(R.id.collection).setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawable, 0, 0)

        // When picList is present, the pictures are wrapped into one centred HTML paragraph and
        // stored directly; otherwise the presenter fetches the picture HTML, which arrives in
        // requestGoodsPicSuc.
        if (!data.picList.isNullOrEmpty()) {
            val newStr = StringBuffer("<p style=\"text-align:center;\">")
            for (pic in data.picList) {
                newStr.append("<img src=\"$pic\" align=\"absmiddle\">")
            }
            val temp = newStr.append("</p>").toString()
            requestGoodsPicSuc(temp)
        } else {
            presenter.requestGoodsPic(data.goodsId)
        }

        // Only haodanku goods get the third "recommend" tab (tag 3) and the shop and rating block;
        // other sites get tags 1 and 2 only.
        if (data.site == "haodanku") {
            tabLayout.addTab(tabLayout.newTab().setText("商品").setTag(1))
            tabLayout.addTab(tabLayout.newTab().setText("详情").setTag(2))
            tabLayout.addTab(tabLayout.newTab().setText("推荐").setTag(3))

            findViewById<TextView>(R.id.shopName).text = data.shopName
            findViewById<ImageView>(R.id.shopImg).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.enterShop).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layShop).visibility = View.VISIBLE
            ImageLoader2.loadImage(getActivity(), data.shopIcon, findViewById<ImageView>(R.id.shopImg))

            findViewById<TextView>(R.id.descTv).apply {
                val newStr = SpannableStringBuilder()
                newStr.append("宝贝描述 ")
                // Shows the first three characters of descTxt, so this requires at least three
                // characters; a shorter text makes substring throw.
                newStr.append(data.descTxt.substring(0, 3))
                newStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#333333")),
                    newStr.length - data.descTxt.substring(0, 3).length,
                    newStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                newStr.append(" 高")
                // The last two characters are the appended space and one character, so only that
                // suffix gets the red colour.
                newStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F50E34")),
                    newStr.length - 2,
                    newStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = SpannedString(newStr)
            }

            findViewById<TextView>(R.id.serviceTv).apply {
                val newStr = SpannableStringBuilder()
                newStr.append("卖家服务 ")
                // Same layout as the description rating, with the same three-character requirement
                // on servTxt.
                newStr.append(data.servTxt.substring(0, 3))
                newStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#333333")),
                    newStr.length - data.servTxt.substring(0, 3).length,
                    newStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                newStr.append(" 高")
                newStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F50E34")),
                    newStr.length - 2,
                    newStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = SpannedString(newStr)
            }

            findViewById<TextView>(R.id.logisticsTv).apply {
                val newStr = SpannableStringBuilder()
                newStr.append("物流服务 ")
                // Same layout again, with the three-character requirement on avgTxt.
                newStr.append(data.avgTxt.substring(0, 3))
                newStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#333333")),
                    newStr.length - data.avgTxt.substring(0, 3).length,
                    newStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                newStr.append(" 高")
                newStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F50E34")),
                    newStr.length - 2,
                    newStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = SpannedString(newStr)
            }

        } else {
            tabLayout.addTab(tabLayout.newTab().setText("商品").setTag(1))
            tabLayout.addTab(tabLayout.newTab().setText("详情").setTag(2))
        }
    }

    /**
     * 获取推荐成功
     */
    override fun getRecommendSuc(recommendDetailsModel: GoodsModel) {
        // A null data list adds nothing; recommendations are appended to the same adapter that
        // getYoulikeSuc fills.
        recommendDetailsModel.data?.let {
            goodsAdapter.addData(it)
        }
    }

    /**
     * Only stores the HTML; it is rendered later, when openPic makes the details text visible.
     */
    override fun requestGoodsPicSuc(picContent: String) {
        detailHtml = picContent
    }

    override fun requestDownloadVideoSuc(file: File) {
        isOkDialog().setContent("视频已保存到：${file.absolutePath}").setBtnRight("我知道了").show()
    }

    //同一标签只刷新一次tab和状态栏
    private var content2NavigateFlagInnerLock = false

    /**
     * The icon and flag change only when the server reports success; a false result leaves the
     * current state.
     */
    override fun getCollectSuc(re: Boolean) {
        if (re) {
            isCollect = true
            findViewById<TextView>(R.id.collection).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_collect_focus, 0, 0)
        }
    }

    override fun getUnCollectSuc(re: Boolean) {
        if (re) {
            isCollect = false
            findViewById<TextView>(R.id.collection).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_collect_normal, 0, 0)
        }
    }

    /**
     * Remembers the last section index passed in, so a repeated index can be told apart from a
     * change.
     */
    private var lastTagIndex = 0

    /**
     * Applies a section change at most once per distinct index: a second call with the same index
     * finds the lock set and does nothing. With tagFlag true, index 3 hides the tab bar and sets a
     * dark status bar; any other index shows the bar and moves its indicator to that index.
     */
    private fun refreshContent2NavigationFlag(currentTagIndex: Int) {
        if (lastTagIndex != currentTagIndex) {
            content2NavigateFlagInnerLock = false
        }

        if (!content2NavigateFlagInnerLock) {
            content2NavigateFlagInnerLock = true
            if (tagFlag) {
                if (currentTagIndex == 3) {
                    tabLayout.visibility = View.GONE
                    StatusBarUtils.setLightStatusBar(getActivity(), false)
                } else {
                    StatusBarUtils.setLightStatusBar(getActivity(), true)
                    tabLayout.visibility = View.VISIBLE
                    tabLayout.setScrollPosition(currentTagIndex, 0f, true)
                }
            }
        }
        lastTagIndex = currentTagIndex
    }

    /**
     * 滚动到标签对应的区域
     */
    private fun tabLayoutSelection(tag: Int) {
        // Clearing tagFlag marks the coming scroll as started by a tab tap.
        tagFlag = false
        when (tag) {
            1 -> {    //商品
                scrollView.smoothScrollTo(0, 0)
                StatusBarUtils.setLightStatusBar(getActivity(), false)
            }
            2 -> {    //详情

                // Scrolls so the details section starts just below the title frame: with
                // goodsInfoLay 1200px high and layTitleFrame 150px, the target is 1050.
                val infoLayHeight =  goodsInfoLay.height
                val scrollH = infoLayHeight - layTitleFrame.height
                scrollView.smoothScrollTo(0, scrollH)
                StatusBarUtils.setLightStatusBar(getActivity(), true)
            }
            3 -> {    //推荐
                val infoLayHeight =  goodsInfoLay.height

                val detailsLayHeight = goodsDetailsLay.height


                // Adds the details section height, so the scroll lands on the recommendation
                // section below the title frame.
                val scroll = infoLayHeight + detailsLayHeight - layTitleFrame.height
                scrollView.smoothScrollTo(0, scroll)
                StatusBarUtils.setLightStatusBar(getActivity(), true)
            }
            else -> return
        }
    }

    /**
     * Loads data for the parsed parameters; it returns early when the activity is no longer
     * running.
     */
    override fun start() {
        //activity已被销毁则不执行加载数据操作
        if (!StringUtils.checkActivityIsRunning(getActivity())) {
            return
        }

        // Recommendations and "you like" items are requested only for haodanku goods; both results
        // go into goodsAdapter.
        if (goodsDetailsIntent!!.site == "haodanku") {
            youLikeLay.visibility = View.VISIBLE
            presenter.requestRecommend(goodsDetailsIntent!!.goodsId)
            presenter.requestYoulike()
        }
        else {
            youLikeLay.visibility = View.GONE
        }

        presenter.requestDetail(goodsDetailsIntent!!.goodsId, goodsDetailsIntent!!.site)
    }

    /**
     * Same as getRecommendSuc: a null list adds nothing, otherwise the items are appended.
     */
    override fun getYoulikeSuc(youLikeModel: GoodsModel) {
        youLikeModel.data?.let {
            goodsAdapter.addData(it)
        }

    }

    /**
     * Toggles on the selected state of showDetailTv: when unselected, the stored detailHtml is
     * rendered into detailsText with an error drawable for failed images; when selected, the text
     * is hidden. The selected state is flipped after either branch.
     */
    private fun openPic() {
        if (findViewById<TextView>(R.id.showDetailTv).isSelected) {
            findViewById<TextView>(R.id.detailsText).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.detailsText).visibility = View.VISIBLE
            RichText.fromHtml(detailHtml).errorImage(ErrorDrawableProvider(this)).into(findViewById(R.id.detailsText))
        }

        findViewById<TextView>(R.id.showDetailTv).isSelected = !findViewById<TextView>(R.id.showDetailTv).isSelected
    }

    /**
     * Pauses before releasing, then drops the reference so later lifecycle calls become no-ops.
     */
    private fun release() {
        playService?.pause()
        playService?.release()
        playService = null
    }

    /**
     * 请求换链
     */
    private fun requestChangeLink(data: GoodsDetail?) {
        // A null goods item sends nothing; the converted link is handled by ChangeLinkCallback.
        if (data != null) {
            HttpRequest.RequestBuilder("turn/goods_turn")
                .binder(getActivity())
                .addParams("goods_id", data.goodsId)
                .addParams("site", data.site)
                .addParams("couponurl", data.couponurl)
                .enqueue(ChangeLinkCallback(this))
        }
    }

    /**
     * Public so callbacks such as CouponCountdownObserver can read or replace the countdown
     * handle.
     */
    var task: Future<*>? = null
    private var titleTask: Future<*>? = null
    private var virtualTask: Future<*>? = null

    /**
     * The first gallery image, or an empty string when there is none, is sent along with the title
     * and the converted url; a null url is sent as empty.
     */
    private fun requestTaoWords(data: GoodsDetail?, changeUrl: String?) {
        if (data != null) {
            val img = if (data.smallImages.isNotEmpty()) data.smallImages[0] else ""
            HttpRequest.RequestBuilder("turn/taoword")
                .binder(getActivity())
                .addParams("goods_id", data.goodsId)
                .addParams("url", changeUrl ?: "")
                .addParams("title", data.title)
                .addParams("image", img)
                .enqueue(PasswordCopyCallback(this, changeUrl))
        }
    }

    /**
     * 复制链接、口令逻辑各个site的链接在这里面换链然后复制
     */
    private fun copyUrl(data: GoodsDetail?) {
        // Calls the same endpoint with the same parameters as requestChangeLink, but
        // GoodsTurnDetailCallback receives the goods item as well.
        if (data != null) {
            HttpRequest.RequestBuilder("turn/goods_turn")
                .binder(getActivity())
                .addParams("goods_id", data.goodsId)
                .addParams("site", data.site)
                .addParams("couponurl", data.couponurl)
                .enqueue(GoodsTurnDetailCallback(data, this))
        }
    }

    /**
     * Shows the virtual entries in rotation: one step every 4000 ms for size times 4000 ms, so
     * five entries run for 20000 ms. The previous ticker is cancelled first.
     */
    override fun getVirtualDataSuc(virtualModel: VirtualModel) {
        virtualTask?.cancel(true)
        virtualTask = DelayExecutor.time(VirtualDataObserver(this, virtualModel, 4000), 4000,
            virtualModel.data.size * 4000L,
            true
        )
    }

    /** The parameters the screen was opened with (site, goods id, video url). */
    val goodsParams: GoodsDetailsIntent?
        get() = goodsDetailsIntent

    /** Set while the page is scrolled: the video was paused by the scroll. */
    @JvmField
    var playPaused = false

    /** Shows or hides the pictures of the details (the toggle under the goods info). */
    fun showDetail() = openPic()

    /** A section tab was tapped (tags 1 goods, 2 details, 3 recommendations): scrolls to it. */
    fun selectTab(tag: Int) = tabLayoutSelection(tag)

    /** The page was scrolled into section [index] (0 goods, 1 details, 2 recommendations; 3 the top): the tab bar follows. */
    fun showSection(index: Int) {
        // Set before refreshing, so scroll-driven section changes always update the tab bar and
        // status bar.
        tagFlag = true
        refreshContent2NavigationFlag(index)
    }

    /** The Taobao word of a haodanku goods: its link is converted under the user's Taobao authorisation first. */
    fun openHaodankuWord(data: GoodsDetail) {
        // The site, goods id and coupon url (empty when null) are passed to BCUtils.action; its
        // result's url then feeds requestTaoWords.
        BCUtils.action(this, data.site, data.goodsId, data.couponurl ?: "", { requestTaoWords(data, it.data.url) })
    }

    /** Other sites: the converted link is copied with the goods' title and price. */
    fun openWord(data: GoodsDetail) = copyUrl(data)

    /**
     * Binds GoodsModel.DataBean items into the horizontal goods item layout with image, title,
     * price, monthly sales, coupon and commission.
     */
    class GoodsAdapter : BaseAdapter<GoodsModel.DataBean>(R.layout.item_goods_horizontal) {

        override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: GoodsModel.DataBean, viewType: Int) {

            holder.setImgUrl(R.id.goodsImage, itemData.PicLogo)
                .setText(R.id.goodsTitle, Utils.setupLogoToTextView(context, itemData.ShopType, itemData.Title!!))
                .setText(R.id.goodsPrice, "¥" + DensityUtils.numberSplit(itemData.EndPrice.toDouble()))
                .setText(R.id.goodsSale, "月销" + Utils.formatSale(itemData.MonthSale))
                .setText(R.id.couponTv, itemData.CouponMoney)
                .setText(R.id.resultMoneyTv, itemData.Commission)
            // Commission and CouponMoney are parsed as doubles, so both must be numeric strings;
            // values of zero or less hide the commission label and the coupon container.
            holder.setVisible(R.id.resultMoneyTv, itemData.Commission.toDouble() > 0)
            holder.setVisibility(if (itemData.CouponMoney.toDouble() > 0) View.VISIBLE else View.GONE, R.id.couponContainer)

        }

        // Every item gets 10dp of padding, converted to pixels.
        override fun onResultPadding(position: Int): Float = DensityUtils.dip2px(context, 10f)

    }

    /**
     * Shared by bottomRv, the recommendation results and the "you like" results, so both result
     * lists end up in the one list.
     */
    var goodsAdapter = GoodsVerticalPlusAdapter()
    /**
     * Starts empty and is filled by requestGoodsPicSuc, either straight from picList or from the
     * presenter's picture request.
     */
    private var detailHtml = ""

}
