/*
 * Loads the sign-in page from earn_gold_coins/get_count and the value-added centre from
 * earn_gold_coins/value_added_center, enqueuing both requests on every start. PageCallback drives
 * the swipe-refresh spinner and passes the result to bind, which stores data and taskId and
 * rebuilds the day strip and the task list. Tapping a task opens a dialog whose DialogBindAction
 * gets the task and the page; handleDialogClick finds the task again by id and runs SigninOwner.
 * Four event-bus keys go to SigninActionHandler, and onAuthSuccess shows a toast and reruns start.
 */
package com.jr.android.ui.signinRedpacket

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.RewardVideoAdLoader
import app.feedback.EventBusManager
import app.signin.increase.DialogBindAction
import app.signin.increase.DismissLoadingAction
import app.signin.increase.RedpacketTaskCompleteAction
import app.signin.increase.RewardAdLoadedCallback
import app.signin.increase.SigninActionHandler
import app.signin.increase.SigninOwner
import app.signin.increase.SigninRedpacketClickHandler
import app.signin.increase.SigninRedpacketRefreshListener
import app.signin.increase.SigninRootOwner
import app.signin.increase.SigninValueCallback
import app.signin.increase.ToastRetryAction
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.SigninRedpacketData
import com.jr.android.newModel.ValueAddCenter
import lib.base.router.navigation.NavigationBuilder
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.callback.DetailCallback
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.http.HttpRequest

/**
 * 每日签到红包: the points the user holds, the sign-in week with today's sign-in, and the tasks that
 * pay points (watch a video, share the invite poster, shake, bind an inviter). A reward video is
 * optional: without one the page says so and everything else works.
 */
class SigninRedpacketActivity : BaseActivity() {

    companion object {
        fun action(context: Context) {
            NavigationBuilder(context, SigninRedpacketActivity::class.java).navigation()
        }
    }

    /** The page as last loaded (null until then). */
    @JvmField var data: SigninRedpacketData? = null

    /** The value-added centre figures (for the yuanbao exchange), null until loaded. */
    @JvmField var valueAddCenter: ValueAddCenter? = null

    /** The task a watched reward video pays. */
    @JvmField var taskId: String = ""

    /** The task being done now. */
    @JvmField var signinTask: String = ""

    private val taskAdapter = TaskAdapter()

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_signin_redpacket

    override fun onInit() {
        fitSystemWindows(findViewById(R.id.titleContainer))
        // Registered once, with this activity as owner, for all four event keys; the handler is
        // also given the activity.
        EventBusManager.addListener(this, SigninActionHandler(this), "special_success", "game_success", "BC:authSuc", "day_share_success")
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewX>(R.id.taskRv).run {
            layoutManager = LinearLayoutManager(this@SigninRedpacketActivity)
            loadMoreEnable(false)
            adapter = taskAdapter
        }
        // A tap on the row opens the dialog even for a finished task; only the action button
        // inside the row is disabled.
        taskAdapter.onItemClick { _, _, item -> showTask(item) }
    }

    override fun onBindListener() {
        // A single handler instance is bound to all six views.
        onClick(SigninRedpacketClickHandler(this), R.id.backIv, R.id.detailTv, R.id.earnHintTv, R.id.earnTv, R.id.increaseValueIv, R.id.yyyTv)
        findViewById<TextView>(R.id.signTv).setOnClickListener(SigninRootOwner(this))
        findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(SigninRedpacketRefreshListener(this))
    }

    /**
     * Made public, so code outside the class can rerun both loads.
     */
    public override fun start() {
        HttpRequest.RequestBuilder("earn_gold_coins/get_count")
            .binder(this)
            .enqueue(PageCallback())
        HttpRequest.RequestBuilder("earn_gold_coins/value_added_center")
            .binder(this)
            .enqueue(SigninValueCallback(this))
    }

    /** Back from the Taobao authorisation: the page is loaded again. */
    fun onAuthSuccess() {
        toast("授权成功")
        // start sends both requests again, so the points and tasks are reloaded after the
        // authorisation.
        start()
    }

    /** "去完成" in a task's dialog. */
    fun handleDialogClick(id: String?, data: SigninRedpacketData, dialog: Dialog) {
        dialog.dismiss()
        // The task is looked up in the data passed in, not in the field. A null or unknown id just
        // closes the dialog.
        val task = data.tasks.firstOrNull { it.id == id } ?: return
        SigninOwner(this, task).run()
    }

    /** Shows a reward video; watching it to the end pays the video task. */
    fun loadRewardVideo() {
        // The loading dialog is shown here; DismissLoadingAction is passed to the loader to close
        // it.
        loadingDialog.show("加载中")
        RewardVideoAdLoader(this).loadAd(RewardAdLoadedCallback(this), RedpacketTaskCompleteAction(this),
            ToastRetryAction(this), DismissLoadingAction(this))
    }

    private fun showTask(task: SigninRedpacketData.Task) {
        // Before the first load, data is null and a tap does nothing.
        val page = data ?: return
        SearchDialogBuilder(this, R.layout.dialog_signin_task)
            .size((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            .show(DialogBindAction(this, task, page))
    }

    private fun bind(page: SigninRedpacketData) {
        data = page
        // A missing video_task_id leaves taskId empty.
        taskId = page.video_task_id ?: ""
        findViewById<TextView>(R.id.goldTv).text = page.gold ?: "0"
        findViewById<TextView>(R.id.todayGoldTv).text = "今日已赚 ${page.today_gold ?: "0"} 积分"
        findViewById<TextView>(R.id.signDaysTv).text = "已连续签到 ${page.sign_days} 天"
        findViewById<TextView>(R.id.signTv).apply {
            // When is_sign is 1 the button is disabled; any other value allows signing.
            text = if (page.is_sign == 1) "今日已签到" else "立即签到"
            isEnabled = page.is_sign != 1
        }
        val days = findViewById<LinearLayout>(R.id.daysLl)
        // The strip is cleared first, so each reload replaces the days instead of appending them.
        days.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (day in page.sign_list) {
            val view = inflater.inflate(R.layout.item_signin_day, days, false)
            view.findViewById<TextView>(R.id.goldTv).text = "+${day.gold}"
            view.findViewById<TextView>(R.id.dayTv).text = "第${day.day}天"
            // Signed days are marked through the view's selected state; the layout decides how
            // that looks.
            view.isSelected = day.is_sign == 1
            days.addView(view)
        }
        // toMutableList makes a new list, so the adapter does not share page.tasks.
        taskAdapter.setNewData(page.tasks.toMutableList())
    }

    private inner class PageCallback : DetailCallback<SigninRedpacketData>() {
        override fun onStart() {
            // The spinner turns on for every load, the first one included, and onEnd turns it off
            // whatever the outcome.
            findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        }

        override fun suc(value: SigninRedpacketData) = bind(value)

        override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) = toast(msg)

        override fun onEnd() {
            findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        }
    }

    private class TaskAdapter : BaseAdapter<SigninRedpacketData.Task>(R.layout.item_signin_task) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: SigninRedpacketData.Task, viewType: Int) {
            holder.setText(R.id.titleTv, itemData.title)
                .setText(R.id.descTv, itemData.desc)
                .setText(R.id.goldTv, "+${itemData.gold}")
                .setText(R.id.actionTv, if (itemData.is_finish == 1) "已完成" else "去完成")
                .setEnabled(R.id.actionTv, itemData.is_finish != 1)
        }
    }
}
