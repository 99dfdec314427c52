/*
 * Acts as the hub of the value-added area. start() runs requestData(), which pull-to-refresh also
 * calls, and sends a second request for the message slide. Both requests get callbacks built with
 * this activity. Most buttons forward valueAddCenter to another screen, but only once that field
 * is non-null. goEarnTv leaves for the sign-in red packet screen. onDestroy cancels virtualTask if
 * one is set.
 */
package com.jr.android.ui.signinRedpacket

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.signin.increase.GoldVirtualResponseCallback
import app.signin.increase.ValueAddCenterCallback
import com.jr.android.BaseActivity
import com.jr.android.newModel.ValueAddCenter
import com.jalvonia.www.R
import org.alnotia.http.HttpRequest
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import java.util.concurrent.Future

/**
 * 增值中心
 */
class ValueAddCenterActivity : BaseActivity(), View.OnClickListener {

    override fun onResultLayoutResId() = R.layout.activity_value_add_center
    override val isUsingBaseLayout = false

    companion object {
        fun action(context: Context) {
            NavigationBuilder(context, ValueAddCenterActivity::class.java)
                    .navigation()
        }
    }

    /**
     * Public and null until something assigns it. While it is null, the yuanbao, exchange, market
     * and increase-value buttons do nothing.
     */
    var valueAddCenter: ValueAddCenter? = null
    @JvmField var virtualTask: Future<*>? = null

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(this)
        findViewById<TextView>(R.id.marketTv).setOnClickListener(this)
        findViewById<TextView>(R.id.playRuleTv).setOnClickListener(this)
        findViewById<TextView>(R.id.yuanbaoIncreaseTv).setOnClickListener(this)
        findViewById<TextView>(R.id.exchangeTv).setOnClickListener(this)
        findViewById<TextView>(R.id.increaseValueTv).setOnClickListener(this)
        findViewById<TextView>(R.id.goEarnTv).setOnClickListener(this)


        // Pull-to-refresh repeats only the value_added_center request, not the message slide
        // request sent in start().
        findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { requestData() }
    }

    override fun onInitLayout() {
    }

    override fun start() {
        requestData()
        HttpRequest.RequestBuilder("earn_gold_coins/messageSlide")
                .binder(activity)
                .enqueue(GoldVirtualResponseCallback(this))
    }


    override fun onInit() {
        fitSystemWindows(findViewById<ConstraintLayout>(R.id.titleContainer))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                onBackPressed()
            }
            R.id.playRuleTv -> {
                // The play-rule button opens IncreaseRecordActivity with 1 and does not depend on
                // valueAddCenter.
                IncreaseRecordActivity.action(this, 1)
            }
            R.id.yuanbaoIncreaseTv -> {
                valueAddCenter?.let {
                    IncreaseCenterActivity.action(this, it)
                }
            }
            R.id.exchangeTv -> {
                valueAddCenter?.let {
                    ExchangeYuanbaoActivity.action(this, it)
                }
            }
            R.id.marketTv -> {
                valueAddCenter?.let {
                    IncreaseActivity.action(this, it)
                }
            }
            R.id.increaseValueTv -> {
                valueAddCenter?.let {
                    IncreaseValueActivity.action(this, it)
                }
            }
            R.id.goEarnTv -> {
                // finish() only schedules this activity to close, so it is still usable as the
                // context for the navigation that follows.
                finish()
                SigninRedpacketActivity.action(this)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // cancel(true) allows the task's thread to be interrupted if it is running.
        virtualTask?.cancel(true)
    }


    private fun requestData() {
        // The request is bound to this activity, and its callback receives the activity itself.
        HttpRequest.RequestBuilder("earn_gold_coins/value_added_center")
            .binder(this@ValueAddCenterActivity)
            .enqueue(ValueAddCenterCallback(this@ValueAddCenterActivity))
    }
}
