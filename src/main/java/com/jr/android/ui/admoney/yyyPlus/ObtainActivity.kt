/*
 * Drives a money-obtaining screen: a button gated by a countdown, a list of friend rows with
 * per-row loading animations, and a banner ad. start refreshes the list through ObtainListCallback
 * and requests the banner for the "quqian" slot. obtainTimeDown either enables the button or
 * starts a countdown task. The countdown (taskObtain) and every loading task (mLoopTasks) are
 * Futures held by the activity and cancelled in onDestroy. A withdraw-success event registered in
 * onInitLayout goes to WithdrawSuccessReceiver.
 */
package com.jr.android.ui.admoney.yyyPlus

import android.content.Context
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.valnefen.ad.ObtainBannerHandler
import app.valnefen.ad.ObtainClickHandler
import app.valnefen.ad.ObtainCountdownSubscriber
import app.valnefen.ad.ObtainListCallback
import app.main.base.ui.admoney.ad.ObtainLoopCallback
import app.valnefen.ad.WithdrawSuccessReceiver
import app.main.ViewIds

import com.orhanobut.logger.Logger

import com.gyf.immersionbar.ImmersionBar
import com.jr.android.BaseActivity
import com.jr.android.newModel.ObtainItem
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R

import app.feedback.EventBusManager
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.async.DelayExecutor

import java.math.BigDecimal
import java.util.LinkedList
import java.util.concurrent.Future

import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.ProgressBarCircle
import org.alnotia.core.widgets.RecyclerViewX

class ObtainActivity : BaseActivity() {


    companion object {
        /**
         * Opens this activity from any Context through the router's NavigationBuilder.
         */
        fun action(context: Context) {
            NavigationBuilder(context, ObtainActivity::class.java).navigation()
        }
    }

    /**
     * Handle of the running countdown; it is null until the first countdown starts and is replaced
     * on each restart.
     */
    @JvmField var taskObtain: Future<*>? = null

    lateinit var bigDecimal: BigDecimal

    /**
     * Slides a view up into place from 1.5 times its own height below, over 1000 ms; fillAfter
     * keeps it at the final position afterwards.
     */
    val translateAnimation = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 1.5f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f
    ).apply {
        duration = 1000
        fillAfter = true
    }


    // ticks every second until the remaining time has passed
    fun startObtainCountdown(lastQuqianTime: Long) {
        // The remaining time comes in as seconds and is passed on in milliseconds, so 30 becomes
        // 30000.
        taskObtain = DelayExecutor.time(
            ObtainCountdownSubscriber(this,lastQuqianTime),
            1000,
            lastQuqianTime * 1000,
            true
        )
    }

    fun obtainTimeDown(lastQuqianTime: Long) {

        // Cancelling first means a new call does not leave an older countdown running alongside
        // the new one.
        taskObtain?.cancel(true)
        Logger.e("lastQuqianTime:$lastQuqianTime")
        if (findViewById<LinearLayout>(ViewIds.obtainMoneyLl).visibility != View.VISIBLE) {
            findViewById<LinearLayout>(ViewIds.obtainMoneyLl).apply {
                visibility = View.VISIBLE
            }
        }


        // Zero or negative means the wait is over: the container is enabled, the icon is shown and
        // the label reads 取钱. Otherwise the container is disabled, the icon is hidden and a
        // countdown is started for the remaining seconds.
        if (lastQuqianTime <= 0) {
            findViewById<LinearLayout>(ViewIds.obtainMoneyLl).apply {
                isEnabled = true
            }
            findViewById<ImageView>(ViewIds.obtainMoneyIv).apply {
                visibility = View.VISIBLE
            }
            findViewById<TextView>(ViewIds.obtainMoneyTv).apply {
                text = "取钱"
            }
        } else {
            findViewById<LinearLayout>(ViewIds.obtainMoneyLl).apply {
                isEnabled = false
            }
            findViewById<ImageView>(ViewIds.obtainMoneyIv).apply {
                visibility = View.GONE
            }
            startObtainCountdown(lastQuqianTime)
        }
    }


    /**
     * Read when binding placeholder rows: the row whose position equals this count gets the invite
     * label. For example, with 3 it is position 3, the fourth row.
     */
    var friendSize = 0

    lateinit var friendAdapter: FriendAdapter


    override val isUsingBaseLayout: Boolean get() {
        return false
    }


    override fun onBindListener() {

        // All six ids share one ObtainClickHandler instance.
        onClick(
            ObtainClickHandler(this), R.id.obtainMoneyLl, R.id.withdrawBtn, R.id.inviteTv,R.id.allTv,R.id.ruleTv,R.id.backIv
        )
    }

    override fun onInit() {

    }

    // loading animations started by the adapter, cancelled in onDestroy
    @JvmField val mLoopTasks = LinkedList<Future<*>>()

    override fun onDestroy() {
        super.onDestroy()
        // Each Future is cancelled with interruption so none keeps running after the activity is
        // gone.
        taskObtain?.cancel(true)
        for (w in mLoopTasks) {
            w?.cancel(true)
        }
    }

    override fun onInitLayout() {

        // The "red_packet_withdraw_cash" event is passed to a WithdrawSuccessReceiver bound to
        // this activity.
        EventBusManager.addListener(this, WithdrawSuccessReceiver(this), "red_packet_withdraw_cash")
        ImmersionBar.with(this).statusBarView(findViewById<View>(ViewIds.statusView)).init()
        // The adapter is created here so that it exists before start triggers the list refresh.
        friendAdapter = FriendAdapter()
        findViewById<RecyclerViewX>(ViewIds.friendRv).adapter = friendAdapter

    }

    override fun onResultLayoutResId(): Int {
        return R.layout.fragment_obtain
    }

    override fun start() {

        findViewById<RecyclerViewX>(ViewIds.friendRv).refresh(ObtainListCallback(this))

        HttpRequestUtils.requestBannerAd("quqian", ObtainBannerHandler(this))
    }


    inner class FriendAdapter : BaseAdapter<ObtainItem>(R.layout.item_friend) {

        /**
         * Each call starts a new loop with a 1000 ms period and appends its Future to mLoopTasks.
         * Every bind of a working row therefore adds one more task, and onDestroy cancels them
         * all.
         */
        fun setLoadingAnim(pb: ProgressBarCircle?, baseViewHolder: BaseViewHolder) {

            mLoopTasks.add(
                DelayExecutor.loop(
                    1000,
                    ObtainLoopCallback(this, pb, baseViewHolder)
                )
            )
        }


        override fun onBindData(
            holder: BaseViewHolder,
            position: Int,
            itemData: ObtainItem,
            viewType: Int
        ) {

            // Rows with isNetWork set are real entries: they show avatar and status and hide bgIv.
            // Here row 0 is labelled 自己 by its position. Working rows (is_task() == 1) also get a
            // loading animation on their ProgressBarCircle.
            if (itemData.isNetWork) {
                holder.setText(R.id.goldTv, "+1")
                    .setImgUrl(R.id.avatarImage, itemData.avatar)
                    .setText(R.id.statusTv, when {
                        position == 0 -> "自己"
                        itemData.is_task() ==0 -> "休息中"
                        itemData.is_task() ==1 -> "工作中"
                        itemData.is_task() ==2 -> "待激活"
                        else -> ""
                    })
                    .setEnabled(R.id.statusTv,position == 0 || itemData.is_task() == 1)
                    .setVisible(R.id.bgIv, false)

                if (itemData.is_task() == 1) {
                    val pb =
                        holder.getView<ProgressBarCircle>(R.id.loadingPb)
                    // A row without a loadingPb view starts no animation, and binding ends there.
                    if (pb != null) {
                        setLoadingAnim(pb, holder)
                    } else {
                        return
                    }
                }
            } else {
                // Other rows are placeholders: bgIv is shown and the status label is disabled. The
                // label stays empty except at position friendSize, which reads 邀请.
                Logger.e("position:$position size:$friendSize")
                holder.setText(R.id.goldTv, "+1")
                    .setText(R.id.statusTv, if (friendSize == position) "邀请" else "")
                    .setEnabled(R.id.statusTv, false)
                    .setVisible(R.id.bgIv, true)
            }
        }
    }
}
