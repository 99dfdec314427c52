/*
 * Shows the value-added figures of a ValueAddCenter that another screen passes in. action() stores
 * the object in the navigation params under "data", and start() reads it back with getSerializable
 * under the same key. start() also asks for a banner ad, fills four text views from the object's
 * counts and prints any exception raised while doing so. The back text and the title-container
 * insets are set up in their own lifecycle hooks.
 */
package com.jr.android.ui.signinRedpacket

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.signin.increase.IncreaseValueAdHandler
import com.jr.android.BaseActivity
import com.jr.android.newModel.ValueAddCenter
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.DensityUtils
import lib.base.util.WindowInsetsUtils

class IncreaseValueActivity : BaseActivity() {

    override fun onResultLayoutResId() = R.layout.activity_increase_value
    override val isUsingBaseLayout: Boolean
        get() = false

    companion object {
        /**
         * The "data" key must match the one start() reads; under any other key the screen opens
         * with every figure left at its layout text.
         */
        fun action(context: Context, valueAddCenter: ValueAddCenter) {
            NavigationBuilder(context, IncreaseValueActivity::class.java)
                    .addParams("data", valueAddCenter)
                    .navigation()
        }
    }

    override fun onBindListener() {
        // The back text behaves like the system back key.
        findViewById<TextView>(R.id.backTv).setOnClickListener { onBackPressed() }
    }

    override fun onInitLayout() {
    }

    override fun start() {
        HttpRequestUtils.requestBannerAd("bluegem", IncreaseValueAdHandler(this))

        // A missing "data" entry gives null, so the apply block is skipped and no view is changed.
        val data = getSerializable("data") as ValueAddCenter?
        try {
            data?.apply {
                findViewById<TextView>(R.id.countTv).text = "${fx_yb_num}"
                // Ratio is sm_yb_num over fx_yb_num as a percentage, for example 30 / 120 * 100 =
                // 25.0, passed to numberSplit with 2. This is Double division, so a zero fx_yb_num
                // is skipped and the ratio view keeps its layout text.
                if (fx_yb_num.toDouble() != 0.0) {
                    findViewById<TextView>(R.id.ratioTv).text = "${
                        DensityUtils.numberSplit(sm_yb_num.toDouble() / fx_yb_num.toDouble() * 100, 2)}%"
                }
                // remainCountTv shows sm_yb_num, the same value used above as the ratio's
                // numerator.
                findViewById<TextView>(R.id.remainCountTv).text = "${sm_yb_num}"
                findViewById<TextView>(R.id.exchangeCountTv).text = "${yh_yb_num}"
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun onInit() {
        // Insets are fitted from the title container, which sits outside any base layout because
        // isUsingBaseLayout is false.
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, findViewById<ConstraintLayout>(R.id.titleContainer))
    }


}
