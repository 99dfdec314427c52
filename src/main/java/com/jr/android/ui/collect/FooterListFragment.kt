/*
 * Shows a list of goods in a RecyclerViewX that loads through FooterListCallback, with an edit
 * mode that setCheck toggles. Edit mode shows a checkbox on each row and an action bar whose three
 * click listeners wrap this fragment. Checked items live in selectorList. shareAll picks a
 * selected entry and starts a chain of requests (turn/goods_turn, then turn/taoword), each passing
 * the same index and type on to its callback. save fills the poster views with the item and a QR
 * code, then hands the image load to FooterPosterLoadListener with that same index and type.
 */
package com.jr.android.ui.collect

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.collect.*
import com.jr.android.model.FooterModel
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

class FooterListFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {

    /**
     * Set in onInitLayout; setCheck reads it, so calling setCheck before onInitLayout throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collectActivity: com.jr.android.ui.collect.CollectActivity

    // 对选中列表中第 index 项转链
    fun shareAll(index: Int, type: Int = 0) {
        // index counts entries of selectorList, not rows; the entry holds the item itself.
        var item=selectorList.valueAt(index)
        // The index goes on to ChangeLinkCallback so the reply can be matched to the selected
        // entry that produced it.
        requestChangeLink(index,type,item)
    }

    fun requestChangeLink(index: Int, type: Int, model: FooterModel.DataBean.ItemsBean) {
        // A null CouponUrl is sent as an empty string rather than left out; the request is bound
        // to the host activity.
        HttpRequest.RequestBuilder("turn/goods_turn").binder(activity).addParams("goods_id", model.product_id)
                .addParams("site", model.site).addParams("couponurl", model.CouponUrl ?: "").enqueue(ChangeLinkCallback(this, model, index, type))
    }


    /**
     * The url argument is sent as given, together with the item's title and image, and
     * PasswordCallback receives the same index and type.
     */
    fun requestTaoWord(index: Int, type: Int, model: FooterModel.DataBean.ItemsBean, url: String) {
        HttpRequest.RequestBuilder("turn/taoword").binder(activity).addParams("goods_id", model.product_id)
                .addParams("url", url).addParams("title", model.goodsTitle)
                .addParams("image", model.PicLogo).enqueue(PasswordCallback(this, index, type, model))
    }

    /**
     * Edit-mode flag; onBindData reads it for checkbox visibility and setCheck for the action bar.
     */
    var isCheck = false
    /**
     * Keys are the items' ids, values the selected items; shareAll reads them through valueAt.
     */
    var selectorList = android.util.SparseArray<FooterModel.DataBean.ItemsBean>()
    var adapter = Adapter()

    // 填充分享海报内容并加载商品图
    fun save(index: Int, type: Int, model: FooterModel.DataBean.ItemsBean, qrCodeTxt: String) {
        // Every view lookup uses view!!, so save throws if it runs after the fragment's view is
        // gone.
        view!!.findViewById<TextView>(R.id.titleTv).text = Utils.setupLogoToTextView(activity!!, model.ShopType, model.goodsTitle)
        view!!.findViewById<TextView>(R.id.priceTv).text = model.EndPrice
        view!!.findViewById<TextView>(R.id.priceTvNormal).text = "原价:${model.Price}"
        view!!.findViewById<TextView>(R.id.couponTv).text = model.CouponMoney + "元"
        view!!.findViewById<TextView>(R.id.saleTv).text = model.MonthSale.toString() + "购买"
        view!!.findViewById<TextView>(R.id.endPriceTv).text = model.EndPrice
        // The original price is struck through with a paint flag here, while list rows use a
        // StrikethroughSpan.
        view!!.findViewById<TextView>(R.id.priceTvNormal).apply { paintFlags = paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG } // 加横线
        view!!.findViewById<ImageView>(R.id.qrCodeIv).setImageBitmap(QRCodeUtil.createQRCode(qrCodeTxt))
        // The share icons and arrows are shown only when ShopType equals one of the two literal
        // shop names; any other value hides all five views.
        setVisibility(if (model.ShopType == "天猫" || model.ShopType == "淘宝") View.VISIBLE else View.GONE
                , R.id.shareIv1, R.id.shareIv2, R.id.shareIv3, R.id.arrowRightIv1, R.id.arrowRightIv2)

        ImageLoader2.loadImage(activity!!, model.PicLogo, FooterPosterLoadListener(this, index, type))
    }

    override fun onBindListener() {
        view!!.findViewById<LinearLayout>(R.id.checkContainer).setOnClickListener(FooterSelectAllClickListener(this))
        view!!.findViewById<TextView>(R.id.shareTv).setOnClickListener(FooterGenerateClickListener(this))
        view!!.findViewById<TextView>(R.id.delTv).setOnClickListener(FooterBatchClickListener(this))
    }


    override fun onInitLayout() {

        // The cast throws ClassCastException unless the host activity is a CollectActivity.
        collectActivity = activity as com.jr.android.ui.collect.CollectActivity
        // Tells the activity the starting edit state, which is false until setCheck flips it.
        collectActivity.setEditStatus(isCheck)

    }


    override fun onInit() {

    }

    inner class Adapter : BaseAdapter<FooterModel.DataBean.ItemsBean>(R.layout.item_xg_list_plus) {

        /**
         * Exposed as a plain field so that outside listeners such as FooterCheckListener can reach
         * the fragment through the adapter.
         */
        @JvmField
        val fragment = this@FooterListFragment


        override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: FooterModel.DataBean.ItemsBean, viewType: Int) {
            // A new listener is attached on each bind, so a recycled row reports changes for the
            // item it now shows.
            holder.setOnCheckedChangeListener(R.id.cb, FooterCheckListener(this@Adapter, itemData))
            holder.setVisible(R.id.advertGroup, false).setVisible(R.id.group, true)
                    .setVisibility(if (isCheck) View.VISIBLE else View.GONE, R.id.cb)
                    .setChecked(R.id.cb, selectorList.indexOfValue(itemData) != -1)
            holder.setImgUrlRoundRect(R.id.coverIv, itemData.PicLogo, DensityUtils.dip2px(mContext!!, 10f))
                    .setVisible(R.id.rankTv, false)
                    .setText(R.id.titleTv, Utils.setupLogoToTextView(context!!, itemData.ShopType, itemData.goodsTitle))
                    .setText(R.id.earnMoneyTv, "返利${if (StringUtils.isEmpty(itemData.Commission)) "0.0" else (DensityUtils.numberSplit(itemData.Commission.toDouble(), 2))}元")
                    .setText(R.id.couponTv, "${itemData.CouponMoney}元券")
                    .setVisibility(if (itemData.CouponMoney != "0") View.VISIBLE else View.GONE, R.id.couponGroup)
                    .setVisibility(if (!StringUtils.isEmpty(itemData.Commission) && DensityUtils.numberSplit(itemData.Commission.toDouble(), 1) != "0.0") View.VISIBLE else View.GONE, R.id.earnMoneyTv)
                    .setText(R.id.rankTv, "TOP " + (position + 1))
                    .setText(R.id.priceTv, SpannableStringBuilder().apply {//setSpan
                        append("¥")
                        append(DensityUtils.numberSplit(itemData.EndPrice.toDouble(), 2))
                        // The span starts at the length minus the digit count, so only the digits
                        // are enlarged: for "19.90" the text "¥19.90" has length 6 and the span
                        // covers 1 to 6, leaving the symbol at normal size.
                        setSpan(RelativeSizeSpan(1.5f), this.length - DensityUtils.numberSplit(itemData.EndPrice.toDouble(), 2).length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    })
                    .setText(R.id.oldPriceTv, SpannedString(SpannableStringBuilder().apply {//setSpan
                        append("¥")
                        append(DensityUtils.numberSplit(itemData.Price.toDouble(), 2))
                        // The same offset trick strikes through only the digits; the builder is
                        // then copied into an immutable SpannedString.
                        setSpan(StrikethroughSpan(), this.length - DensityUtils.numberSplit(itemData.Price.toDouble(), 2).length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }))
                    .setText(R.id.numTv, "疯抢${Utils.formatSale(itemData.MonthSale, "件")}件")
                    .setGone(R.id.numTv, false).setGone(R.id.buyingTv, false)

        }

    }

    fun requestDel(id: String) {
        // Removes one entry by id; unlike the share requests, this one is bound to the fragment,
        // and DeleteCallback handles the reply.
        HttpRequest.RequestBuilder("/footprint/unfootprint").binder(this).addParams("id", id).enqueue(DeleteCallback(this))
    }


    override fun onResultLayoutResId(): Int = R.layout.fragment_footer_list

    fun setCheck() {
        isCheck = !isCheck
        collectActivity.setEditStatus(isCheck)
        setVisibility(if (!isCheck) View.GONE else View.VISIBLE, R.id.actionContainer)
        // Rebinds every row so each checkbox shows or hides with the new isCheck.
        adapter.notifyDataSetChanged()

    }

    override fun start() {
        // The adapter and its decoration are attached before refresh, so rows loaded by
        // FooterListCallback have an adapter to go into.
        adapter.setOnItemClickListener(FooterItemClickListener(this))
        view!!.findViewById<RecyclerViewX>(R.id.rvXX).addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(context!!, 10f).toInt(), 0))
        view!!.findViewById<RecyclerViewX>(R.id.rvXX).adapter = adapter
        view!!.findViewById<RecyclerViewX>(R.id.rvXX).refresh(FooterListCallback(this))
    }

    /**
     * Both branches write the same count label; only the check icon tells the two states apart.
     */
    fun changeAll(isAll: Boolean, totalCount: Int) {
        if (!isAll) {
            view!!.findViewById<ImageView>(R.id.checkIv).setImageResource(R.drawable.ic_check_circle_border_gray_bg_black50_24dp)
            view!!.findViewById<TextView>(R.id.checkTv).text = "全选（%d）".format(totalCount)
        } else {
            view!!.findViewById<TextView>(R.id.checkTv).text = "全选（%d）".format(totalCount)
            view!!.findViewById<ImageView>(R.id.checkIv).setImageResource(R.drawable.ic_check_circle_focus_red_24dp)
        }
    }


}
