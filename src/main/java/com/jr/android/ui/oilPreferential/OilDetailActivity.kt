/*
 * Shows one station passed in as a serializable "data" extra, along with the "oil_type" and
 * "oil_no" strings that action puts in. navigate hands the station's coordinates to a map app. pay
 * checks the inputs, asks for a payment way and places the order. OilOrderCallback turns the order
 * reply into a PayDialog payment, and its completion lambda opens OilOrderActivity on the fuel
 * tab.
 */
package com.jr.android.ui.oilPreferential

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import app.api.endpoints.ApiUrls
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.newModel.OilPreferential
import com.jr.android.newModel.PayResultModel
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.utils.PayDialog
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.image.ImageLoader2
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest
import org.alnotia.http.callback.HttpCallback
import org.alnotia.utils.text.StringUtils

/**
 * One fuel station: its prices for the chosen oil number, the amount to pay and the pump number;
 * paying places an order (oil_card/add_order) paid through PayDialog.
 */
class OilDetailActivity : BaseActivity() {

    /**
     * Null when the extra is missing or has another type. onInitLayout, navigate and pay all
     * return early on null, so nothing runs against a missing station while finish takes effect.
     */
    var item: OilPreferential? = null

    override fun onResultLayoutResId(): Int = R.layout.activity_oil_detail

    override fun onInit() {
        // as? yields null instead of throwing for a missing or wrong-typed extra.
        item = getSerializable("data") as? OilPreferential
        if (item == null) {
            toast("油站信息有误")
            finish()
        }
    }

    override fun onInitLayout() {
        val station = item ?: return
        ImageLoader2.loadImage(this, station.logo ?: "", findViewById<ImageView>(R.id.coverIv))
        findViewById<TextView>(R.id.nameTv).text = station.name
        findViewById<TextView>(R.id.addressTv).text = station.address
        // The elvis keeps a null distance from printing "nullkm", so only "km" shows; the price
        // lines below do the same.
        findViewById<TextView>(R.id.distanceTv).text = "${station.distance ?: ""}km"
        // Joins the two extras with a space, e.g. "汽油" and "92#" give "汽油 92#".
        findViewById<TextView>(R.id.oilNumTv).text = getParams("oil_type", "") + " " + getParams("oil_no", "")
        findViewById<TextView>(R.id.priceTv).text = "¥${station.price ?: ""}/L"
        findViewById<TextView>(R.id.officialPriceTv).text = "国标价 ¥${station.official_price ?: ""}/L  油站价 ¥${station.station_price ?: ""}/L"
    }

    override fun onBindListener() {
        onClick({ navigate() }, R.id.navigationTv)
        onClick({ pay() }, R.id.payTv)
    }

    private fun navigate() {
        val station = item ?: return
        // Builds a geo URI with the name as the query. For example, latitude 30.1, longitude 120.2
        // and name "A B" give geo:30.1,120.2?q=A%20B, because Uri.encode escapes the space.
        val uri = Uri.parse("geo:${station.latitude},${station.longitude}?q=" + Uri.encode(station.name ?: ""))
        // When no installed app handles geo URIs, startActivity throws ActivityNotFoundException,
        // which is caught and shown as a toast instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            toast("未找到地图应用")
        }
    }

    /** Needs an amount, a pump number and a bound inviter; then the payment way is asked. */
    private fun pay() {
        val station = item ?: return
        val money = findViewById<EditTextClear>(R.id.moneyEtc).textStr
        val gun = findViewById<EditTextClear>(R.id.gunEtc).textStr
        // The amount must parse to a number above zero. "" and "abc" become 0.0 and "-5" is
        // negative, so all three stop here, while "12.5" passes. The returned value is toast's
        // result, which must be Unit for pay to compile.
        if ((money.toDoubleOrNull() ?: 0.0) <= 0.0) return toast("请输入加油金额")
        // Only emptiness is checked for the pump number, so any non-empty text passes.
        if (gun.isEmpty()) return toast("请输入油枪号")
        // An empty or missing invite code blocks the order; the dialog then offers to bind one.
        if (StringUtils.isEmpty(App.instance.userInfo().data?.invite_code)) {
            isOkDialog().default_("执行该操作需要绑定邀请人").setBtnRight("去填写").setBtnLeft("稍后填写")
                .show { _, ok -> if (ok) BindInviteCodeActivity.updateInviteCode(this, 3).navigation() }
            return
        }
        // The order is sent only from the payment-way callback. money and gun are the values read
        // before the dialog opened and are not read again. oil_no goes out with trailing '#'
        // removed, e.g. "92#" becomes "92".
        PayDialog.showPayWay(this) { payType ->
            HttpRequest.RequestBuilder(ApiUrls.oil_add_order)
                .binder(this)
                .addParams("id", station.id)
                .addParams("oil_no", getParams("oil_no", "").trimEnd('#'))
                .addParams("gun_no", gun)
                .addParams("money", money)
                .addParams("pay_type", payType)
                .enqueue(OilOrderCallback(this))
        }
    }

    companion object {
        /**
         * Lets Java callers write OilDetailActivity.action(...) without going through Companion.
         */
        @JvmStatic
        fun action(context: Context, item: OilPreferential, oilType: String, oilNum: String) {
            // The title falls back to "油站详情" when the station has no name. The whole station
            // travels as "data", which onInit reads back with getSerializable.
            NavigationBuilder(context, OilDetailActivity::class.java)
                .addParams("title", item.name ?: "油站详情")
                .addParams("data", item)
                .addParams("oil_type", oilType)
                .addParams("oil_no", oilNum)
                .navigation()
        }
    }
}

/** The fuel order was placed: pays it; a finished Alipay payment opens the fuel orders. */
class OilOrderCallback(val activity: Activity) : HttpCallback<PayResultModel>() {
    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        // A toast needs a BaseActivity; for any other Activity the failure shows nothing.
        if (activity is BaseActivity) activity.toast("下单失败，请重试")
    }

    override fun onResponse(value: PayResultModel?) {
        val data = value?.data
        // One check covers a null reply, any code other than 1 and a missing data body. The toast
        // prefers the server's msg and falls back to "下单失败".
        if (value == null || value.code != 1 || data == null) {
            if (activity is BaseActivity) activity.toast(value?.msg ?: "下单失败")
            return
        }
        // The completion lambda ignores both of its arguments; type 1 selects the 加油订单 tab in
        // OilOrderActivity.
        PayDialog.pay(activity, data, "oil", { _, _ -> OilOrderActivity.action(activity, "我的订单", 1) })
    }
}
