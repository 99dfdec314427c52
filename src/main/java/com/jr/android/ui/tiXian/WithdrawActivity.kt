/*
 * Lets the user enter an amount to withdraw against a gold balance fetched from the server.
 * start() sends a balance request and a member-center request, each answered by a callback object
 * that is given this activity. The input, fill-max, confirm and upgrade controls then work through
 * getAvailableMoney, getInputValue and check. submitWithdraw stores the remaining amount on the
 * activity's intent, broadcasts WITHDRAW_CASH and closes the screen.
 */
package com.jr.android.ui.tiXian

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.main.ViewIds
import app.ui.withdraw.AmountTextWatcher
import app.ui.withdraw.BalanceCallback
import app.ui.withdraw.FillMaxClickListener
import app.ui.withdraw.GoldDialogBinder
import app.ui.withdraw.StopRefreshFunction
import app.ui.withdraw.UpgradeClickListener
import app.ui.withdraw.VipCenterCallback
import app.ui.withdraw.WithdrawBackClickListener
import app.ui.withdraw.WithdrawClickListener
import app.ui.withdraw.WithdrawHistoryClickListener
import app.ui.withdraw.WithdrawRefreshListener

import com.jr.android.BaseActivity
import com.jr.android.newModel.GoldBalance
import com.jr.android.newModel.LevelInfo
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R

import org.alnotia.core.statusbar.StatusBarUtils
import app.feedback.EventBusManager
import org.alnotia.http.HttpRequest
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.DensityUtils
import lib.base.util.WindowInsetsUtils
import org.alnotia.utils.text.StringUtils
import lib.core.dialog.builder.SearchDialogBuilder

import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.EditTextClear

class WithdrawActivity : BaseActivity() {
    /**
     * Null until loaded; while it is null, getAvailableMoney returns "0.0" and submitWithdraw does
     * nothing.
     */
    @JvmField var balance: GoldBalance? = null
    /**
     * Must be true for check to pass, whatever amount has been typed.
     */
    var isSuc: Boolean = false
    @JvmField var levelInfo: LevelInfo? = null



    companion object {
        const val WITHDRAW_CASH = "withdraw_cash"
        const val BALANCE_FINISH = "balance_finish"
        const val RED_PACKET_WITHDRAW_CASH = "red_packet_withdraw_cash"

       /**
        * Opens this screen with the given type stored as the "type" parameter, which getType reads
        * back.
        */
       fun action(context: Context, type: Int){
            NavigationBuilder(context, WithdrawActivity::class.java)
                .addParams("type", type)
                .navigation()
        }
    }



    override fun onResultLayoutResId(): Int {
        return R.layout.activity_ti_xian
    }

    override fun onInit() {

        initStatusBar()
        initToolbar()
    }

    override fun start() {
        loadBalance()
    }

    override val isUsingBaseLayout: Boolean get() {
        return false
    }



    override fun onInitLayout() {

    }

    override fun onBindListener() {
        findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout)!!.setOnRefreshListener(WithdrawRefreshListener(this))
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(WithdrawBackClickListener(this))
        findViewById<Button>(ViewIds.confirmBtn).setOnClickListener(WithdrawClickListener(this))
        findViewById<TextView>(ViewIds.allInTv).setOnClickListener(FillMaxClickListener(this))
        findViewById<TextView>(ViewIds.upgradePartnerTv).setOnClickListener(UpgradeClickListener(this))
        findViewById<EditTextClear>(ViewIds.valueEtc).addTextChangedListener(AmountTextWatcher(this))
    }

    private fun initStatusBar() {
        StatusBarUtils.setLightStatusBar(activity, true)
        fitSystemWindows(findViewById<ConstraintLayout>(ViewIds.titleContainer))
    }

    private fun initToolbar() {
        toolbar?.setBackgroundColor(Color.WHITE)
        menu(R.menu.ti_xian_ji_lu, WithdrawHistoryClickListener(this))
    }

    private fun loadBalance() {
        // The two requests are started together rather than one after the other;
        // StopRefreshFunction is passed as the afterFinally step of the balance request only.
        HttpRequestUtils.getBalance(this, BalanceCallback(this), afterFinally = StopRefreshFunction(this))
        HttpRequest.RequestBuilder("member/get_member_center")
            .binder(this)
            .enqueue(VipCenterCallback(this))
    }

    fun showUpgradeDialog(info: LevelInfo) {
        // Shows the upgrade layout pinned to the bottom of the screen; -1 and -2 are the values of
        // Android's MATCH_PARENT and WRAP_CONTENT.
        SearchDialogBuilder(this, R.layout.dialog_upgrade_partner)
            .size(-1, -2)
            .gravity(Gravity.BOTTOM)
            .animStyle(R.style.dialogAnimBottom2Up)
            .show(GoldDialogBinder(this, info))
    }

    fun getAvailableMoney(): String {
        balance?.apply {
             // A type of 1 yields gold_money; 0 or any other value yields amount.
             return when (getType()) {
                0 -> {
                    amount
                }
                1 -> {
                    gold_money
                }
                else -> amount
            }
        }
        return "0.0"
    }

    fun getInputValue(): String {
        return if (findViewById<EditTextClear>(ViewIds.valueEtc)!!.textStr.isEmpty()) "0" else findViewById<EditTextClear>(ViewIds.valueEtc)!!.textStr
    }

    fun submitWithdraw() {
        balance?.apply {
            // Stores what remains after the withdrawal: for example, available "100.0" minus input
            // "30" puts 70.0 under "value".
            intent.putExtra("value", getAvailableMoney().toDouble() - getInputValue().toDouble())
            findViewById<TextView>(ViewIds.valueHintTv)!!.text =
                String.format("可提现金额:%s", DensityUtils.numberSplit(getAvailableMoney().toDouble()))
            findViewById<TextView>(ViewIds.valueHintTv)!!.setTextColor(Color.parseColor("#999999"))
            EventBusManager.send(WITHDRAW_CASH)
            finish()
        }
    }

    fun check(): Boolean {
        // The account test runs first, so when no account is bound the amount message is never
        // shown.
        if (StringUtils.isEmpty(balance?.alipay_account)) {
            toast("请绑定收款账号")
            return false
        }
        // An empty field reads as "0" and so fails the positive-amount test.
        if (!(isSuc) || getInputValue().toDouble() <= 0) {
            toast("请输入正确的金额")
            return false
        }
        return true
    }

    fun getType(): Int {
        // Defaults to 0 when the screen was opened without a "type" parameter.
        return getParams("type", 0)
    }
}
