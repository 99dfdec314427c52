/*
 * Converts points to yuanbao. The ValueAddCenter passed at launch supplies the balances and the
 * ratio, estimate recomputes the preview on each edit, and exchange posts the typed amount. On
 * success the returned centre replaces the stored one, and onInitLayout runs again to redraw the
 * balances and disable the button.
 */
package com.jr.android.ui.signinRedpacket

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.ValueAddCenter
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.callback.DetailCallback
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest
import org.alnotia.utils.DensityUtils

/**
 * 积分兑换元宝: points become yuanbao at the centre's rate (ratio points a yuanbao),
 * `earn_gold_coins/exchange_yuanbao`.
 */
class ExchangeYuanbaoActivity : BaseActivity() {

    companion object {
        fun action(context: Context, valueAddCenter: ValueAddCenter) {
            NavigationBuilder(context, ExchangeYuanbaoActivity::class.java)
                .addParams("data", valueAddCenter)
                .navigation()
        }
    }

    /**
     * Null when the launch extra is missing or is not a ValueAddCenter; every read falls back to
     * "0" or "-".
     */
    private var center: ValueAddCenter? = null

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_exchange_yuanbao

    override fun onInit() {
        fitSystemWindows(findViewById(R.id.titleContainer))
        // as? leaves center null instead of throwing when "data" is absent or has another type.
        center = getSerializable("data") as? ValueAddCenter
    }

    override fun onInitLayout() {
        findViewById<TextView>(R.id.titleTv).text = "兑换元宝"
        findViewById<TextView>(R.id.goldTv).text = center?.user_gold_coin ?: "0"
        findViewById<TextView>(R.id.yuanbaoTv).text = center?.user_yuan_bao ?: "0"
        findViewById<TextView>(R.id.ratioTv).text = "${center?.ratio ?: "-"} 积分兑换 1 个元宝"
        // Starts disabled; estimate enables it once a positive amount is typed.
        findViewById<TextView>(R.id.exchangeTv).isEnabled = false
    }

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener { onBackPressed() }
        findViewById<EditTextClear>(R.id.countEtc).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // afterTextChanged also fires on setText(""), so clearing the field after an exchange
            // reruns estimate and disables the button again.
            override fun afterTextChanged(s: Editable?) = estimate()
        })
        findViewById<TextView>(R.id.exchangeTv).setOnClickListener { exchange() }
    }

    /** The yuanbao the typed points give. */
    private fun estimate() {
        // Empty or unparseable text counts as 0 points.
        val points = findViewById<EditTextClear>(R.id.countEtc).text.toString().toDoubleOrNull() ?: 0.0
        val ratio = center?.ratio?.toDoubleOrNull() ?: 0.0
        // A zero, missing or unparseable ratio gives 0 instead of dividing by zero. For example,
        // 250 points at ratio "100" gives 2.5, which numberSplit formats with 2 places.
        val yuanbao = if (ratio > 0) points / ratio else 0.0
        findViewById<TextView>(R.id.estimateTv).text = "可兑换元宝：${DensityUtils.numberSplit(yuanbao, 2)}"
        // Whether the button is enabled depends only on points > 0, not on the ratio or the
        // balance.
        findViewById<TextView>(R.id.exchangeTv).isEnabled = points > 0
    }

    private fun exchange() {
        // The trimmed text is sent as typed, not the parsed number.
        val points = findViewById<EditTextClear>(R.id.countEtc).text.toString().trim()
        HttpRequest.RequestBuilder("earn_gold_coins/exchange_yuanbao")
            .binder(this)
            .addParams("num", points)
            .enqueue(object : DetailCallback<ValueAddCenter>() {
                override fun onStart() = loadingDialog.show("兑换中")
                override fun suc(value: ValueAddCenter) {
                    toast("兑换成功")
                    center = value
                    findViewById<EditTextClear>(R.id.countEtc).setText("")
                    // onInitLayout reads center again, so the balances shown are the ones the
                    // server returned.
                    onInitLayout()
                }

                override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) = toast(msg)
                override fun onEnd() = loadingDialog.dismiss()
            })
    }
}
