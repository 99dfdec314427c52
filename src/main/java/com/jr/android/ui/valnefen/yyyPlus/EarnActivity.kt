/*
 * Runs a shake-to-win screen: a RecyclerView lists recent wins under an inflated header that holds
 * the shake image, the big red packet control and entry icons. yyyIng starts the frame animation,
 * blocks further shakes and schedules RequestYyyAction 500 ms later. A result reaches
 * requestYYYSuc, which opens a gold or cash dialog, and yyyReady allows shaking again. Three
 * Future fields hold periodic DelayExecutor jobs: the dialog auto-claim job, the win-log ticker
 * and the big red packet countdown. Each is cancelled before it is replaced, where the code does
 * so, and all three are cancelled in onDestroy.
 */
package com.jr.android.ui.valnefen.yyyPlus

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.BaseActivity
import com.jr.android.newModel.ShakeData
import com.jr.android.newModel.YYYItem
import com.jr.android.newModel.YYYListModel
import com.jr.android.newModel.ZjData
import com.jr.android.ui.valnefen.shake.GoodsDetailsIntent
import com.jr.android.utils.Utils
import com.jr.android.utils.YYYUtils
import com.jalvonia.www.R
import org.alnotia.async.DelayExecutor
import org.alnotia.http.HttpRequest
import org.alnotia.utils.DensityUtils
import java.util.concurrent.Future
import kotlinx.android.synthetic.main.fragment_earn.*
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.ProgressBarHorizontal
import org.alnotia.viewHolder.ViewHolder
import lib.core.dialog.builder.SearchDialogBuilder
import app.valnefen.ad.*

class EarnActivity : BaseActivity(), Contract.View {

    override val isUsingBaseLayout: Boolean
        get() = false

    companion object {
        /**
         * Opens this screen through NavigationBuilder, with this class as the target.
         */
        fun action(context: Context) {
            lib.base.router.navigation.NavigationBuilder(context, EarnActivity::class.java).navigation()
        }
    }
    // Holds the periodic auto-claim job that timeDown schedules; timeDown cancels the old job
    // before starting a new one, and onDestroy cancels it too.
    @JvmField var task: Future<*>? = null
    /**
     * 大红包任务
     */
    @JvmField var bigRedpacketTask: Future<*>? = null
    /**
     * 弹幕任务
     */
    private var dmTask: Future<*>? = null

    // Taken from coverIv's drawable in onBindListener and null before that, so yyyIng and
    // hideDialog skip the animation until the header is bound.
    private var yyyAnim: AnimationDrawable? = null
    // Assigned only through setPresenter; reading it before that call throws
    // UninitializedPropertyAccessException.
    lateinit var presenter : ShakeAdContract
        private set
    @JvmField var progress: ProgressBarHorizontal?=null
    @JvmField var progressTv: TextView?=null
    @JvmField var bigRedPacketTv: TextView?=null
    @JvmField var countDownTv: TextView?=null
    private var coverIv: ImageView?=null
    @JvmField var bigRedPacketLl: ConstraintLayout?=null
    // Built in onInit; yyyIng and yyyReady catch the exception thrown if it is still unset, but
    // onDestroy does not.
    lateinit var yyyUtils : YYYUtils
    @JvmField var adapter = Adapter()
    @JvmField var quqianMoney: String?=null
    override fun setPresenter(presenter: ShakeAdContract){
        this.presenter = presenter
    }
    /**
     * exec animation
     */
    fun yyyIng() {
        // Starts the animation, then clears the start flag and cover clickability so a second
        // shake cannot begin another request while this one waits 500 ms; any exception is
        // printed, and the steps already done stay in effect.
        try {
            playIng()
            yyyAnim?.start()
            yyyUtils.setStartYYY(false)
            coverIv?.isClickable= false;
            DelayExecutor.delay(RequestYyyAction(this), 500L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun playIng() {
    }

    /**
     * big packet task
     * @param bigredTime
     */
    fun taskBigRedPacket(bigredTime: Int) {
        // For positive seconds, schedules CountdownSubscriber with a 1000 ms interval over
        // bigredTime*1000 ms, e.g. 30 gives 30000 ms; zero or below re-enables the packet
        // controls, hides the countdown and cancels any running countdown.
        if (bigredTime > 0) {
            bigRedpacketTask = DelayExecutor.time(
                CountdownSubscriber(
                    this
                ),1000L,bigredTime * 1000L,true
            )
        } else {
            bigRedPacketLl?.isEnabled=true;
            bigRedPacketTv?.isEnabled=true;
            countDownTv?.visibility=View.GONE
            bigRedpacketTask?.cancel(true)
        }
    }

    override fun onInitLayout() {
        // Vertical list driven by this activity's adapter, with load-more turned off.
        dmRv.run {
            layoutManager = LinearLayoutManager(this@EarnActivity, RecyclerView.VERTICAL, false)
            adapter = this@EarnActivity.adapter
            loadMoreEnable(false)
        }
    }

    fun countDownTask(model: YYYListModel) {
        // Cancels the previous ticker first so only one runs; the span is one second per log
        // entry, e.g. 8 entries give 8000 ms.
        dmTask?.cancel(true)
        dmTask = DelayExecutor.time(
            EarnLogSubscriber(
                this,
                model
            ),1000L,
            1000L * model.data.log_list.size
        )
    }
    /**
     * 显示现金红包弹窗
     */
    private fun showCashDialog(item: ZjData?){
        // A null prize shows nothing.
        if(item==null){
            return;
        }

        // Outside touches and the back key cannot close the dialog, so only its own controls do;
        // dismissal goes to EarnDialogDismissListener.
        SearchDialogBuilder(this, R.layout.dialog_cash)
            .canceledOnTouchOutside(false)
            .blockBackKey(true)
            .onDismiss(EarnDialogDismissListener(this))
            .show(RedPacketDialogHolderBinder(item,this))

    }
    /**
     * 显示普通弹窗
     */
    private fun showGoldDialog(item: ZjData?,ad: TTNativeExpressAd?){
        if(item==null){
            return;
        }
        // Same locked dialog as the cash one, but the ad is handed to both the dismiss handler and
        // the binder.
        SearchDialogBuilder(this, R.layout.dialog_adv)
            .canceledOnTouchOutside(false)
            .blockBackKey(true)
            .onDismiss(EarnDialogCancelHandler(this, ad))
            .show(EarnAdDialogHandler(item,this, ad))

    }
    fun timeDown(isFirst:Boolean, item: ZjData, dialog: DialogInterface, holder: ViewHolder){
        // Base state for every case: close hidden, countdown shown, value "+times", the no-double
        // action on both close and noDoubleTv; noDoubleTv is then disabled.
        val view = holder.setVisibility(View.GONE, R.id.closeIv)
            .setVisibility(View.VISIBLE, R.id.timeDownTv)
            .setText(R.id.valueTv,"+"+item.times)
            .setOnClick(NoDoubleObtainGoldAction(item,this,holder,dialog,isFirst,item), R.id.closeIv, R.id.noDoubleTv)
            .getView<View>(R.id.noDoubleTv)
        view?.let {
            it.isClickable=false
            it.isEnabled=false
        }
        if (isFirst) {
            // shake_type "2" skips doubling: close is visible, no countdown, and a plain claim
            // action is bound to the container.
            if(item.shake_type=="2"){
                holder
                    .setVisibility(View.VISIBLE, R.id.doubleContainer)
                    .setVisibility(View.VISIBLE, R.id.closeIv)
                    .setVisibility(View.GONE, R.id.timeDownTv)
                    .setText(R.id.doubleTv,  "领取奖励")
                    .setText(R.id.valueTv,"+"+item.times)
                    .setVisibility(View.GONE, R.id.noDoubleTv)
                    .setOnClick(ShakeDoubleObtainGoldAction(item,this,holder,dialog,isFirst,item), R.id.doubleContainer)
                val tvDouble:TextView?=holder.getView(R.id.doubleTv)
                tvDouble?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }else if (item.uptimes>0) {
                // uptimes is in seconds, e.g. 5 runs DoubleCountdownTimer for 5000 ms with 1000 ms
                // ticks.
                val task = DoubleCountdownTimer(item,1000L * item.uptimes,1000L,this,holder,dialog,isFirst,item)
                task.start()
                holder.setText(R.id.doubleTv,"领取奖励").setText(R.id.valueTv,item.times.toString())
                    .setOnClick(ObtainGoldClickAction(item,this,holder,dialog,isFirst,item), R.id.doubleContainer)
                    .setVisibility(View.VISIBLE, R.id.doubleContainer)
                val tvDouble:TextView?= holder.getView(R.id.doubleTv)
                tvDouble?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                // Otherwise offers a bei-times multiplier, e.g. bei 3 shows "积分翻倍 x3" with a play
                // icon.
                holder.setVisibility(View.VISIBLE, R.id.doubleContainer)
                    .setText(R.id.doubleTv,String.format("积分翻倍 x%d",item.bei))
                    .setVisibility(View.VISIBLE,R.id.noDoubleTv)
                    .setOnClick(MultiplyObtainGoldAction(this,holder,dialog,isFirst,item), R.id.doubleContainer)
                val tvDouble:TextView?= holder.getView(R.id.doubleTv)
                tvDouble?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_white2, 0, 0, 0)
            }
        } else {
            // Later rounds show times scaled by bei, with bei of zero or below counted as 1, e.g.
            // bei 3 and times 20 give "60", and bei 0 gives "20".
            holder.setText(R.id.doubleTv,"领取奖励").setText(R.id.valueTv,
                ((if(item.bei<=0) 1 else item.bei) *item.times.toInt()).toString())
                .setVisibility(View.GONE, R.id.noDoubleTv)
                .setOnClick(DoubleObtainGoldAction(item,this,holder,dialog,isFirst,item), R.id.doubleContainer)
                .setVisibility(View.VISIBLE, R.id.doubleContainer)
            val tvDouble:TextView?= holder.getView(R.id.doubleTv)
            tvDouble?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // shake_type "2" returns here, so its claim button stays enabled and no auto job starts.
        if(item.shake_type=="2"){
            return;
        }
        // For the other cases the container is disabled and grayed, and AutoDoubleObtainAction is
        // scheduled with a 1000 ms interval over 5000 ms, replacing any earlier job.
        val doubleContainer = holder.getView<View>(R.id.doubleContainer)
        doubleContainer?.isClickable = false
        doubleContainer?.isEnabled=false
        doubleContainer?.setBackgroundResource(R.drawable.shape_cir_gray2)
        task?.cancel(true)
        task = DelayExecutor.time(
            AutoDoubleObtainAction(
                this,
                holder,
                dialog,
                isFirst,
                item
            ),1000L,5000L,true)

    }

    override fun onInit() {
        ImmersionBar.with(this).titleBar(titleContainer).statusBarDarkFont(false,0.2f).init()
        // The presenter is created before yyyUtils, and yyyReady sets the start flag before
        // register is called.
        ShakeAdPresenter(activity!!, this)
        yyyUtils = YYYUtils(this, EarnShakeAction(this))
        yyyReady()
        yyyUtils.register()
    }
    override fun requestYYYSuc(ad: TTNativeExpressAd ,value: ShakeData) {
        // A missing zj ends the call; type 2 opens the cash dialog without the ad, and type 1 or
        // any other type opens the gold dialog with the ad.
        val zj = value.zj
        zj ?: return
        when (zj.type) {
            1 -> {
                showGoldDialog(zj,ad);
            }
            2 -> {
                showCashDialog(zj);
            }
            else -> {
                showGoldDialog(zj,ad);
            }
        }
    }
    override fun yyyReady() {
        // Reverses yyyIng: sets the start flag again and makes the cover clickable; a null coverIv
        // leaves it unchanged.
        try {
            yyyUtils.setStartYYY(true)
            Logger.e("准备摇")
            coverIv?.isClickable = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindListener() {
        val inflater = LayoutInflater.from(this)
        // Inflated with no parent and added as a list header, so its views are kept in fields for
        // later updates.
        val view = inflater
            .inflate(R.layout.layout_earn_top, null, false)
        bigRedPacketLl = view.findViewById(R.id.bigRedPacketLl)
        coverIv = view.findViewById(R.id.coverIv)
        val obtainIv = view.findViewById<ImageView>(R.id.obtainIv)
        val redPacketWithdrawIv = view.findViewById<ImageView>(R.id.redPacketWithdrawIv)
        val valueAddPackageIv = view.findViewById<ImageView>(R.id.valueAddPackageIv)
        countDownTv = view.findViewById(R.id.countDownTv)
        bigRedPacketTv = view.findViewById(R.id.bigRedPacketTv)
        progressTv = view.findViewById(R.id.progressTv)
        progress = view.findViewById(R.id.progress)
        bigRedPacketLl?.setOnClickListener(EarnRewardVideoClickListener(this))
        coverIv?.setOnClickListener(
            EarnRefreshClickListener(this)
        )
        backIv.setOnClickListener(EarnBackClickListener(this))
        ruleTv.setOnClickListener(
            ShakeRuleClickListener(this)
        )
        obtainIv.setOnClickListener(
            ObtainOpenClickListener(this)
        )
        redPacketWithdrawIv.setOnClickListener(
            RedPacketWalletClickListener(this)
        )
        valueAddPackageIv.setOnClickListener(
            ValueAddClickListener(this)
        )
        // Relies on the adapter set in onInitLayout; if dmRv has no adapter yet, the header is not
        // added.
        dmRv.adapter?.addHeaderView(view)
        coverIv?.setImageResource(R.drawable.anim_yyy)
        // The drawable set on the line above must be an AnimationDrawable, and coverIv must be
        // non-null, or this cast throws.
        yyyAnim = coverIv?.drawable as AnimationDrawable
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.fragment_earn
    }

    override fun start() {
        // Sends the quqian/getlist request bound to this activity, with its result going to
        // EarnObtainCallback, then refreshes the list through EarnListCallback.
        val request = HttpRequest.RequestBuilder("quqian/getlist")
        request.binder(this).enqueue(
            EarnObtainCallback(
                this
            )
        )
        dmRv.refresh(
            EarnListCallback(
                this
            ), false
        )
    }

    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    override fun hideDialog() {
        // Pauses GoodsDetailsIntent and stops the shake animation only if it is running before the
        // loading dialog closes.
        GoodsDetailsIntent.pause()
        if (yyyAnim != null && yyyAnim!!.isRunning) {
            yyyAnim!!.stop()
        }

        loadingDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        Logger.e("onResume")
        // Reloads the list each time the screen returns to the foreground.
        dmRv.refresh()
    }

    override fun onPause() {
        super.onPause()
        Logger.e("onPause")

        // Only the log ticker stops on pause; the auto-claim and countdown jobs keep running until
        // onDestroy.
        dmTask?.cancel(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down helpers and cancels all three scheduled jobs.
        GoodsDetailsIntent.onDestroy()
        yyyUtils.onDestroy()
        task?.cancel(true)
        dmTask?.cancel(true)
        bigRedpacketTask?.cancel(true)
    }

    // Binds YYYItem rows with name, avatar, formatted time and a colored prize line.
    inner class Adapter : BaseAdapter<YYYItem>(R.layout.item_yyy) {
        @JvmField val owner: EarnActivity = this@EarnActivity

        override fun onBindData(
            holder: BaseViewHolder,
            position: Int,
            itemData: YYYItem,
            viewType: Int
        ) {
            val bindData = holder.setText(R.id.nameTv,itemData.name)
                .setImgUrl(R.id.headerIv,itemData.avatar)
                .setText(R.id.timeTv,Utils.formatDisplayTime(itemData.date,"yyyy-MM-dd HH:mm:ss"))

            // Colors just the amount: the span starts at the length minus the amount text length,
            // e.g. times 5 with type "2" gives "5元", and only those 2 characters turn red.
            val builder = SpannableStringBuilder()
            builder.append("摇到了1个 ")
            builder.append("${itemData.times}${if (itemData.type == "2") "元" else ""}")
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF4921")),
                 builder.length-"${itemData.times}${if (itemData.type == "2") "元" else ""}".length,
                builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Type "2" is labeled as cash; "1" and every other type are labeled as points.
            when (itemData.type) {
                "1" -> builder.append(" 积分红包")
                "2" -> {
                    builder.append(" 现金红包")
                }
                else -> {
                    builder.append(" 积分红包")
                }
            }
            bindData.setText(R.id.valueTv,SpannedString(builder))
                .setVisible(R.id.withdrawTv,itemData.type=="2")
            try {
                // Runs the entrance animation once before the list's next draw; if registering it
                // throws, the item's animation is cleared.
                val listener = ItemEntranceAnimator(dmRv, this, holder)
                OneShotPreDrawListener.add(dmRv, listener)
            } catch (e: Exception) {
                e.printStackTrace()
                holder.itemView.clearAnimation()
            }
        }

        override fun onResultMargin(position: Int): Float {
            // Every row gets the same 10dp margin, converted to pixels.
            return DensityUtils.dip2px(mContext, 10f)
        }

    }

    /**
     * 名字脱敏：只保留首尾字符
     */
    fun getNickname(name: String): String {
        // Keeps the first and last characters around "***", e.g. "abcd" gives "a***d" and "a"
        // gives "a***a"; an empty name throws inside the try and falls back to the name followed
        // by "***".
        return try {
            "${name.substring(0, 1)}***${name.substring(name.length - 1, name.length)}"
        } catch (e: Throwable) {
            "$name***"
        }
    }


}
