/*
 * Shows the user's collected goods in a RecyclerViewX and drives an edit mode in which rows show
 * checkboxes and a manage bar offers select-all, share and delete. isCheck and selectorList are
 * shared by the row binder, the toggle and the share path. The host activity must be set in
 * onInitLayout before setCheck runs. Sharing runs shareAll, then requestChangeLink, then the
 * callback classes named in each request; save fills the poster views and hands the cover image
 * load to CollectPosterLoadListener.
 */
package com.jr.android.ui.collect

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.collect.CollectBatchIdsClickListener
import app.collect.CollectChangeLinkCallback
import app.collect.CollectCheckListener
import app.collect.CollectDeleteCallback
import app.collect.CollectGenerateClickListener
import app.collect.CollectItemClickListener
import app.collect.CollectListCallback
import app.collect.CollectPosterLoadListener
import app.collect.CollectSelectAllListener
import app.collect.CollectTaoWordsCallback
import com.jr.android.model.CollectModel
import com.jr.android.utils.Utils
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import org.alnotia.http.HttpRequest
import org.alnotia.core.image.ImageLoader2
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.text.StringUtils
import base.media.qrcode.util.QRCodeUtil
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

class CollectListFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {

    /**
     * Assigned in onInitLayout; calling setCheck before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var collectActivity: CollectActivity
    //编辑状态
    var isCheck = false
    //用于存放选中条目ID的
    var selectorList = SparseArray<String>()


    //适配器
    var adapter: Adapter = Adapter()

    /**
     * Binds one collected item per row into item_xg_list_plus and reads the fragment's isCheck and
     * selectorList directly.
     */
    inner class Adapter :
        BaseAdapter<CollectModel.DataBean.ItemsBean>(R.layout.item_xg_list_plus) {

        // A plain Java field, so code holding the adapter, such as CollectCheckListener, can reach
        // the fragment.
        @JvmField
        val fragment = this@CollectListFragment

        /**
         * 绑定数据
         */
        override fun onBindData(
            holder: BaseViewHolder,
            position: Int,
            itemData: CollectModel.DataBean.ItemsBean,
            viewType: Int
        ) {
            //点击图片的CheckBox
            holder.setOnCheckedChangeListener(R.id.cb,  CollectCheckListener(this, position, itemData))

            // The advert group is always hidden. An empty Commission shows as "0.0", and
            // earnMoneyTv is hidden when Commission is empty or formats to "0.0". The coupon group
            // is hidden only when CouponMoney is exactly the string "0". rankTv gets text but is
            // then hidden.
            holder.setVisible(R.id.advertGroup, false)
                    .setVisible(R.id.group, true)
                    .setVisibility(if (isCheck) View.VISIBLE else View.GONE, R.id.cb)
                    .setChecked(R.id.cb, selectorList.indexOfValue(itemData.id) != -1)
                    .setImgUrlRoundRect(R.id.coverIv, itemData.PicLogo,
                            DensityUtils.dip2px(mContext!!, 10f))
                    .setText(R.id.titleTv, Utils.setupLogoToTextView(context!!, itemData.ShopType, itemData.goodsTitle))
                    .setText(R.id.earnMoneyTv, "返利" + (if (StringUtils.isEmpty(itemData.Commission)) "0.0" else DensityUtils.numberSplit(itemData.Commission.toDouble(), 1)) + "元")
                    .setText(R.id.couponTv, itemData.CouponMoney + "元券")
                    //优惠券为0是不显示
                    .setVisibility(if (itemData.CouponMoney != "0") View.VISIBLE else View.GONE, R.id.couponGroup)
                    .setVisibility(if (!StringUtils.isEmpty(itemData.Commission) && DensityUtils.numberSplit(itemData.Commission.toDouble(), 1) != "0.0") View.VISIBLE else View.GONE, R.id.earnMoneyTv)
                    .setText(R.id.rankTv, "TOP "+ (position + 1))
                    .setVisibility(View.GONE, R.id.rankTv)
                     //实际价格
                    .setText(R.id.priceTv, SpannableStringBuilder().apply {
                    // Only the number is enlarged, not the currency sign. If numberSplit gives
                    // "12.5", the builder holds "¥12.5" (length 5), and the 1.5x span runs from 5
                    // - 4 = 1 to 5.
                    append("¥")
                    append(DensityUtils.numberSplit(itemData.EndPrice.toDouble(), 1))
                    setSpan(RelativeSizeSpan(1.5f), length - DensityUtils.numberSplit(itemData.EndPrice.toDouble(), 1).length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }).setText(R.id.oldPriceTv, SpannedString(SpannableStringBuilder().apply {
                    append("¥")
                    //原价
                    append(DensityUtils.numberSplit(itemData.Price.toDouble(), 1))
                    // Strikes through only the original-price digits. The same length arithmetic
                    // as the current price keeps "¥" plain.
                    setSpan(StrikethroughSpan(),
                            length - DensityUtils.numberSplit(itemData.Price.toDouble(), 1).length,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }))

                    .setText(R.id.numTv, "疯抢" + Utils.formatSale(itemData.MonthSale, "件") + "件")
                    .setGone(R.id.numTv, false)
                    .setGone(R.id.buyingTv, false)
        }
    }

    override fun onInitLayout() {
        // Throws ClassCastException if the fragment is hosted by any other activity. The current
        // edit state is then pushed to the activity.
        collectActivity = activity as CollectActivity

        collectActivity.setEditStatus(isCheck)


    }

    override fun onInit() {
    }


    override fun onBindListener() {
        // Each footer button gets a listener holding this fragment, which calls back into
        // changeAll, shareAll or requestDel style methods.
        view!!.findViewById<LinearLayout>(R.id.checkContainer)
            .setOnClickListener(CollectSelectAllListener(this))
        view!!.findViewById<TextView>(R.id.shareTv)
            .setOnClickListener(CollectGenerateClickListener(this))

        view!!.findViewById<TextView>(R.id.delTv)
            .setOnClickListener(CollectBatchIdsClickListener(this))

    }


    override fun start() {
        adapter.setOnItemClickListener(CollectItemClickListener(this))

        // 10dp is converted to pixels and truncated to an Int for the item spacing.
        val space = DensityUtils.dip2px(context!!, 10f).toInt()
        view!!.findViewById<RecyclerViewX>(R.id.rvXX)
            .addItemDecoration(SpaceItemDecoration(space, 0))

        // The adapter must be attached before refresh, so CollectListCallback has somewhere to put
        // the loaded items.
        view!!.findViewById<RecyclerViewX>(R.id.rvXX).adapter = adapter
        view!!.findViewById<RecyclerViewX>(R.id.rvXX)
            .refresh(CollectListCallback(this))


    }

    /**
     * Toggles edit mode and tells the activity. It shows the manage bar only while editing and
     * rebinds every row so the checkboxes appear or vanish together.
     */
    fun setCheck() {
        this.isCheck = !this.isCheck
        collectActivity.setEditStatus(this.isCheck)

        setVisibility(if (this.isCheck)
            View.VISIBLE
        else
            View.GONE, R.id.manageLayout)
        adapter.notifyDataSetChanged()


    }

    override fun onResultLayoutResId(): Int {
        return R.layout.fragment_collect
    }

    /**
     * 转链
     */
    fun requestChangeLink(index: Int, type: Int, model: CollectModel.DataBean.ItemsBean) {
        // Bound to the activity's lifecycle. A null CouponUrl is sent as an empty string. index
        // and type are passed through untouched to CollectChangeLinkCallback.
        HttpRequest.RequestBuilder("turn/goods_turn").binder(activity)
                .addParams("goods_id", model.product_id)
                .addParams("site", model.site)
                .addParams("couponurl", model.CouponUrl ?: "")
                .enqueue(CollectChangeLinkCallback(this, model, index, type))
    }

    /**
     * 转链
     */
    fun shareAll(index: Int, type: Int = 0) {
        // index counts selected entries, not rows. With selectorList {3:"a", 7:"b"}, shareAll(1)
        // reads keyAt(1) = 7 and shares the item at adapter position 7. A null item throws at the
        // !! below.
        val model = adapter.getItem(selectorList.keyAt(index))
        requestChangeLink(index, type, model!!)
    }

    /**
     * 淘口令
     */
    fun requestTaoWord(
        index: Int,
        type: Int,
        model: CollectModel.DataBean.ItemsBean,
        url: String
    ) {
        // Sends the converted url along with the goods' title and image, and keeps index and type
        // for CollectTaoWordsCallback.
        HttpRequest.RequestBuilder("turn/taoword").binder(activity)
                .addParams("goods_id", model.product_id)
                .addParams("url", url)
                .addParams("title", model.goodsTitle)
                .addParams("image", model.PicLogo)
                .enqueue(CollectTaoWordsCallback(this, index, type, model))
    }

    /**
     * 保存
     *
     * @param index
     * @param type
     * @param model
     * @param qrCodeTxt
     */
    fun save(index: Int, type: Int, model: CollectModel.DataBean.ItemsBean, qrCodeTxt: String) {
        // Writes raw model strings into the poster views; unlike the list rows, no numberSplit
        // formatting is applied. The QR code encodes qrCodeTxt.
        view!!.findViewById<TextView>(R.id.titleTv)
                .text = Utils.setupLogoToTextView(activity!!, model.ShopType, model.goodsTitle)
        view!!.findViewById<TextView>(R.id.priceTv).text = model.EndPrice
        view!!.findViewById<TextView>(R.id.priceTvNormal).text = "原价:" + model.Price
        view!!.findViewById<TextView>(R.id.couponTv).text = model.CouponMoney + "元"
        view!!.findViewById<TextView>(R.id.saleTv).text = model.MonthSale + "购买"
        view!!.findViewById<TextView>(R.id.endPriceTv).text = model.EndPrice
        // Uses a paint flag rather than a span because the whole original-price text is struck
        // through.
        view!!.findViewById<TextView>(R.id.priceTvNormal).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        view!!.findViewById<ImageView>(R.id.qrCodeIv).setImageBitmap(QRCodeUtil.createQRCode(qrCodeTxt))

        // The share icons and arrows show only when ShopType is empty or equals one of the two
        // literals tested here.
        setVisibility(if (StringUtils.isEmpty(model.ShopType) || model.ShopType == "天猫" || model.ShopType == "淘宝")
            View.VISIBLE
        else
            View.GONE, R.id.shareIv1, R.id.shareIv2, R.id.shareIv3, R.id.arrowRightIv1, R.id.arrowRightIv2)

        // The poster is completed asynchronously: the listener receives index and type to continue
        // the share step once the cover loads.
        ImageLoader2.loadImage(
                activity!!,
                model.PicLogo,
                CollectPosterLoadListener(this, index, type)
        )


    }

    /**
     * 取消收藏
     *
     * @param id
     */
    fun requestDel(id: String) {
        // Bound to the fragment rather than the activity, unlike the share requests. The id is the
        // collected item's id.
        HttpRequest.RequestBuilder("/collect/uncollect").binder(this)
                .addParams("id", id)
                .enqueue(CollectDeleteCallback(this))

    }

    /**
     * 全选
     *
     * @param isAll
     * @param totalCount
     */
    fun changeAll(isAll: Boolean, totalCount: Int) {
        // Both branches write the same "select all (count)" label; only the check icon differs
        // between the unchecked and red checked drawables.
        if (!isAll) {
            view!!.findViewById<ImageView>(R.id.checkIv)
                .setImageResource(R.drawable.shape_check_nor)
            view!!.findViewById<TextView>(R.id.checkTv).text =
                String.format("全选（%d）", totalCount)
        } else {

            view!!.findViewById<TextView>(R.id.checkTv).text =
                String.format("全选（%d）", totalCount)
            view!!.findViewById<ImageView>(R.id.checkIv)
                .setImageResource(R.drawable.ic_check_circle_focus_red_24dp)
        }
    }


}
