package com.jr.android.ui.valnefen.yyy

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.TextView
import app.shake.ui.ShakeDoneAction
import app.shake.ui.ShakePlayerCallback
import app.shake.ui.ShakeRuleClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.ShakeData
import com.jr.android.ui.valnefen.shake.GoodsDetailsIntent
import com.jr.android.utils.HttpRequestUtils
import com.jr.android.utils.YYYUtils
import org.alnotia.core.callback.DetailCallback
import org.alnotia.http.HttpRequest

/**
 * Shake for a prize (the single-page shake; YYYPlusActivity is the tabbed one). A shake, or a tap on
 * the phone picture, plays the shake sound and asks the server for the prize (`adshake/get_shake`),
 * then claims it (`adshake/ad_view`); shaking is off until the answer came.
 */
class YYYActivity : BaseActivity() {

    private lateinit var yyyUtils: YYYUtils
    private var anim: AnimationDrawable? = null

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_yyy

    override fun onInit() {
        fitSystemWindows(findViewById(R.id.titleContainer))
        yyyUtils = YYYUtils(this, ShakeDoneAction(this))
    }

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.ruleTv).setOnClickListener(ShakeRuleClickListener(this))
        findViewById<ImageView>(R.id.coverIv).setOnClickListener { yyyIng() }
        anim = findViewById<ImageView>(R.id.coverIv).drawable as? AnimationDrawable
    }

    override fun start() {
        yyyUtils.register()
        yyyUtils.setStartYYY(true)
    }

    /** One shake: the sound, then the request; shaking stays off until it has ended. */
    fun yyyIng() {
        yyyUtils.setStartYYY(false)
        findViewById<ImageView>(R.id.coverIv).isClickable = false
        GoodsDetailsIntent.play(this, R.raw.a13_shake, ShakePlayerCallback(this))
        HttpRequest.RequestBuilder("adshake/get_shake")
            .binder(this)
            .addParams("shake_type", "1")
            .enqueue(ShakeCallback())
    }

    /** The sound started: the phone picture shakes with it. */
    fun playIng() {
        anim?.start()
    }

    private fun yyyReady() {
        anim?.stop()
        findViewById<ImageView>(R.id.coverIv).isClickable = true
        yyyUtils.setStartYYY(true)
    }

    override fun onPause() {
        super.onPause()
        GoodsDetailsIntent.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        GoodsDetailsIntent.onDestroy()
        yyyUtils.onDestroy()
    }

    private inner class ShakeCallback : DetailCallback<ShakeData>() {
        override fun suc(value: ShakeData) {
            val zj = value.zj
            val text = when {
                zj == null -> "什么也没摇到，再试一次"
                zj.type == 2 -> "摇到了 ${zj.times} 元现金红包"
                else -> "摇到了 ${zj.times} 积分"
            }
            findViewById<TextView>(R.id.resultTv).text = text
            if (zj != null) HttpRequestUtils.obtainGoldRedPacket(zj.id, zj.times)
        }

        override fun sucOther(value: ShakeData, code: Int, msg: String) {
            findViewById<TextView>(R.id.resultTv).text = msg
        }

        override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
            findViewById<TextView>(R.id.resultTv).text = msg
        }

        override fun onEnd() {
            yyyReady()
        }
    }
}
