/*
 * Runs a member-center screen that sends two requests on start and hands each response to a binder
 * class that is given this fragment. Five event-bus events are handled: four of them re-send both
 * requests, and a Taobao auth event saves a nickname and then posts it to the binding endpoint.
 * onInit sets baseActivity, which the dialog and ad methods use, so they must not run before it.
 * onInitLayout creates the two adapters, and onBindListener then attaches a listener to
 * taskAdapter, so onInitLayout must run first.
 */
package com.jr.android.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.BaseActivity
import app.ads.ADNativeService
import app.ads.RewardVideoAdLoader
import com.jr.android.newModel.InterestsModel
import com.jr.android.newModel.LevelInfo
import com.jr.android.newModel.LevelInfoPlus
import com.jr.android.newModel.TaskData
import com.jr.android.newModel.VipCenter
import com.jr.android.utils.HttpRequestUtils
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import kotlinx.android.synthetic.main.activity_vip_center.*
import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.http.HttpRequest
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.DensityUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import ui.vip.AdRewardDialogBinder
import ui.vip.AdRewardDialogBinder2
import ui.vip.ColonPairSplitHandler
import ui.vip.ContentDialogBinder
import ui.vip.DismissLoadingHandler
import ui.vip.LevelGoldDialogBinder
import ui.vip.LevelInviteDialogBinder
import ui.vip.LoadTaskAction
import ui.vip.NoOpTextHandler
import ui.vip.RetryErrorHandler
import ui.vip.RewardAdLoadedHandler
import ui.vip.TaskCompleteCallback
import ui.vip.VipCenterBinder
import ui.vip.VipCenterClickListener
import ui.vip.VipRefreshListener
import ui.vip.VipTaskBinder
import ui.vip.VipTaskItemClickListener

class VipCenterFragment : BaseFragment() {

    /**
     * Assigned in onInit by casting the host activity, so the cast throws if the host is any other
     * activity type.
     */
    lateinit var baseActivity: BaseActivity
    lateinit var adNativeService: ADNativeService
    @JvmField var vipCenterModel: VipCenter? = null
    @JvmField var idStr = "1"
    lateinit var taskAdapter: TaskAdapter
    lateinit var interestAdapter: InterestAdapter
    override val isUsingBaseLayout = false
    override fun onResultLayoutResId(): Int = R.layout.activity_vip_center

    companion object {
        fun action(context: Context) {
            // Navigates to this fragment class without passing any arguments, so the screen gets
            // all of its data from requestData.
            NavigationBuilder(context, VipCenterFragment::class.java)
                .navigation()
        }
    }

    override fun onInit() {
        // ImmersionBar sizes statusView to the status bar height, so content starts below the
        // system bar.
        ImmersionBar.with(this).statusBarView(statusView).init()

        baseActivity = activity as BaseActivity
        adNativeService = ADNativeService(baseActivity)


        // This fragment is registered as the owner, and the five names after the lambda are the
        // subscriptions. A case in the when whose name is not listed would never be delivered.
        EventBusManager.addListener(
            this,
            { event ->
                when (event.what) {
                    "BC:authSuc" -> {
                        // A null payload ends the handler quietly, but a non-null payload that is
                        // not a Bundle throws at this cast.
                        val bundle = event.payloadData as Bundle? ?: return@addListener
                        val nickName = bundle.getString("nickname")
                        val user_status = bundle.getString("user_status")
                        val osTag = bundle.getString("os")
                        // Binding happens only for os "tb" with user_status "1" to "4". For
                        // example, os "tb" with status "5" does nothing.
                        if (osTag == "tb" && (user_status == "1" || user_status == "2" || user_status == "3" || user_status == "4")) {
                            // The nickname is stored before the request because requestBindTb
                            // reads it from preferences rather than taking a parameter.
                            AppUserPrefs.putValue("tbNickname", nickName)
                            requestBindTb()
                        }
                    }

                    "special_success" -> requestData()
                    "day_share_success" -> requestData()
                    "game_success" -> requestData()
                    "balance_finish" -> requestData()
                }

            },
            "BC:authSuc",
            "special_success",
            "day_share_success",
            "game_success",
            "balance_finish"
        )
    }

    override fun onInitLayout() {
        taskAdapter = TaskAdapter()
        interestAdapter = InterestAdapter()
        taskRv.adapter = taskAdapter
        // Converts 10 dip to whole pixels for the item spacing. context!! throws if the fragment
        // is not attached.
        interestRv.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dip2px(
                    context!!,
                    10f
                ).toInt(), 1
            )
        )
        interestRv.adapter = interestAdapter

    }

    override fun onBindListener() {
        // A single VipCenterClickListener instance receives clicks from all twelve listed views.
        onClick(
            VipCenterClickListener(this@VipCenterFragment),
            R.id.collegeSchoolTv,
            R.id.upgradeVipTv,
            R.id.moreTv,
            R.id.ruleIv,
            R.id.inviteCodeTv,
            R.id.goStudyTv,
            R.id.rule3Iv,
            R.id.rule4Iv,
            R.id.invite3Tv,
            R.id.invite4Tv,
            R.id.currentInterestContainer,
            R.id.nextInterestContainer
        )
        refreshLayout.setOnRefreshListener(VipRefreshListener(this@VipCenterFragment))
        // Child clicks reach this listener only from btnLl, the one view TaskAdapter registers
        // with addOnClickListener.
        taskAdapter.setOnItemChildClickListener(VipTaskItemClickListener(this@VipCenterFragment))
    }

    override fun start() {
        requestData()
    }

    /**
     * Called from start and from four event-bus cases. The two requests are independent, so their
     * responses can arrive in either order.
     */
    private fun requestData() {
        HttpRequest
            .RequestBuilder("member/get_member_center")
            .binder(this)
            .enqueue(VipCenterBinder(this@VipCenterFragment))

        HttpRequest
            .RequestBuilder("earn_gold_coins/get_count")
            .binder(this)
            .enqueue(VipTaskBinder(this@VipCenterFragment))
    }

    fun upgradeSeniorPartner(levelInfo: LevelInfo) {
        // The size values -1 and -2 equal Android's MATCH_PARENT and WRAP_CONTENT constants, and
        // the dialog is anchored at the bottom.
        SearchDialogBuilder(baseActivity, R.layout.dialog_upgrade_senior_partner)
            .size(-1, -2)
            .gravity(Gravity.BOTTOM)
            .animStyle(R.style.dialogAnimBottom2Up)
            .show(LevelGoldDialogBinder(this@VipCenterFragment, levelInfo))
    }

    fun upgradeSVIP(levelInfoPlus: LevelInfoPlus) {
        SearchDialogBuilder(baseActivity, R.layout.dialog_upgrade_vip).show(
            LevelInviteDialogBinder(
                this@VipCenterFragment,
                levelInfoPlus
            )
        )

    }

    fun showTipsDialog(title: String, content: String) {
        SearchDialogBuilder(baseActivity, R.layout.dialog_invite_tips)
            .show(ContentDialogBinder(title, content))
    }

    /**
     * Unlike the other dialogs, this one uses context!!, which throws if the fragment is detached
     * when it is called.
     */
    fun showSigninSuccessDialog(title: String, goldCoin: String) {
        SearchDialogBuilder(
            context!!,
            R.layout.dialog_signin_success
        ).show(AdRewardDialogBinder(this@VipCenterFragment, title, goldCoin))
    }

    fun showSevenSignDialog(title: String, goldCoin: String) {
        SearchDialogBuilder(baseActivity, R.layout.dialog_signin_success)
            .show(
                AdRewardDialogBinder2(this@VipCenterFragment, title, goldCoin)
            )
    }

    fun signin() {
        // Reports the task with the fixed id string "5" through HttpRequestUtils, passing one
        // handler for the result and one for text.
        HttpRequestUtils.taskComplete(baseActivity, "5", ColonPairSplitHandler(this@VipCenterFragment), NoOpTextHandler.INSTANCE)
    }


    /**
     * 绑定淘宝
     */
    fun requestBindTb() {
        // Sends the nickname saved by the BC:authSuc handler. If none is stored, the default given
        // here is sent instead.
        HttpRequest
            .RequestBuilder("/selfsetting/tb_userauth")
            .binder(this)
            .addParams("tb_rid_name", AppUserPrefs.getValue("tbNickname", ""))
            .enqueue(TaskCompleteCallback(this@VipCenterFragment))
    }

    fun loadAd2() {
        // The loading dialog is shown before loading starts, so it stays visible while the reward
        // video is fetched.
        loadingDialog.show("加载中")
        RewardVideoAdLoader(baseActivity).loadAd(
            RewardAdLoadedHandler(this@VipCenterFragment),
            LoadTaskAction(this),
            RetryErrorHandler(this@VipCenterFragment),
            DismissLoadingHandler(this)
        )
    }

    /**
     * Each row reflects isSuccess: a finished task disables btnLl, shows "已完成" at 13 and hides
     * btnIv. A pending task with gold 20 shows "+20" at 16 with btnIv visible.
     */
    class TaskAdapter : BaseAdapter<TaskData>(R.layout.item_task) {
        @SuppressLint("SetTextI18n")
        override fun onBindData(
            holder: BaseViewHolder,
            position: Int,
            itemData: TaskData,
            viewType: Int
        ) {
            holder
                .setText(R.id.titleTv, itemData.title)
                .setText(R.id.desTv, itemData.desc)
                .setImgUrl(R.id.coverIv, itemData.icon)
                .setEnabled(R.id.btnLl, !itemData.isSuccess)
                .setText(R.id.btnTv, if (itemData.isSuccess) "已完成" else "+${itemData.gold}")
                .addOnClickListener(R.id.btnLl)

            // TextView.setTextSize(float) uses sp units. The safe calls skip this step when the
            // row layout lacks the view.
            holder.getTextView(R.id.btnTv)?.textSize = if (itemData.isSuccess) 13f else 16f
            holder.getImageView(R.id.btnIv)?.visibility =
                if (itemData.isSuccess) View.GONE else View.VISIBLE

        }
    }

    /**
     * Binds each InterestsModel's icon, title and des into a row, calling toString on each before
     * it is set.
     */
    class InterestAdapter : BaseAdapter<InterestsModel>(R.layout.item_interest) {
        @SuppressLint("SetTextI18n")
        override fun onBindData(
            holder: BaseViewHolder,
            position: Int,
            itemData: InterestsModel,
            viewType: Int
        ) {
            holder
                .setImgUrl(R.id.picIv, itemData.icon.toString())
                .setText(R.id.titleTv, itemData.title.toString())
                .setText(R.id.subTitleTv, itemData.des.toString())
        }
    }
}
