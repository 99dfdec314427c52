/*
 * Shows the user's balance screen. start() fills the Alipay account panel from the cached user
 * info, requests the settlement amount and asks for a "withdraw" banner, handing each response to
 * a callback class that receives this activity. Clicks and the event-bus messages
 * "bind_alipay_success", "withdraw_cash" and "balance_finish" also go to helper classes built with
 * this activity, so they can reach its public members such as adapter, bindStatusChange and
 * loadData. The income-detail list is drawn by the nested Adapter, which onInitLayout attaches.
 */
package com.jr.android.ui.user.balance

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.main.ViewIds
import app.main.module.ui.user.balance.BalanceBannerCallback
import app.main.module.ui.user.balance.BalanceClickListener
import app.main.module.ui.user.balance.BalanceEventListener
import app.main.module.ui.user.balance.BalanceSettlementCallback
import org.alnotia.core.statusbar.StatusBarUtils
import app.feedback.EventBusManager
import org.alnotia.http.HttpRequest
import org.alnotia.utils.DensityUtils
import lib.base.util.WindowInsetsUtils
import org.alnotia.utils.text.StringUtils

import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.model.UserModel
import com.jr.android.newModel.DetailIncome
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R

import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity

class BalanceActivity : BaseActivity() {

    /**
     * Created along with the activity and public, so it already exists when onInitLayout attaches
     * it to balanceDetailRv and the helper classes can reach it.
     */
    val adapter = Adapter()

    fun bindStatusChange() {
        // An account that StringUtils.isEmpty treats as empty hides the whole panel. Otherwise the
        // real name and account are copied in, so calling this again refreshes the panel from the
        // current user info.
        if (StringUtils.isEmpty(App.getInstance().userInfo().data.alipay_account)) {
            setVisibility(View.GONE, R.id.aliPayInfoContainer)
        } else {
            setVisibility(View.VISIBLE, R.id.aliPayInfoContainer)
            val realNameTv: TextView = findViewById<TextView>(ViewIds.realNameTv)
            realNameTv.setText(App.getInstance().userInfo().data.real_name)
            val aliPayTv: TextView = findViewById<TextView>(ViewIds.aliPayTv)
            aliPayTv.setText(App.getInstance().userInfo().data.alipay_account)
        }
    }

    /**
     * Reads the "data" extra. The nullable cast gives null when getSerializable returns null, but
     * throws if the extra holds some other type.
     */
    val incomeBean: UserModel.DataBean.IncomeBean?
        get() = getSerializable("data") as UserModel.DataBean.IncomeBean?

    override val isUsingBaseLayout: Boolean
        get() = false

    fun loadData() {
        // Results of this request reach only BalanceSettlementCallback; nothing is returned here.
        HttpRequest.RequestBuilder("my_income/settlement_amount").enqueue(BalanceSettlementCallback(this))
    }

    override fun onBindListener() {
        // One listener instance receives clicks for all five ids, so it has to tell the views
        // apart by id.
        onClick(BalanceClickListener(this), R.id.backIv, R.id.withdrawTv, R.id.modifyTv, R.id.balanceDetailTv, R.id.noTv)
    }

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)
        val titleContainer: ConstraintLayout = findViewById<ConstraintLayout>(ViewIds.titleContainer)
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, titleContainer)
        EventBusManager.addListener(this, BalanceEventListener(this),
            "bind_alipay_success",
            "withdraw_cash",
            "balance_finish"
        )
    }

    override fun onInitLayout() {
        findViewById<RecyclerView>(ViewIds.balanceDetailRv)
            .addItemDecoration(
                QuickListActivity.DividerItemDecoration(
                    ColorDrawable(Color.parseColor("#ECECEC")),
                    0f,
                    DensityUtils.dip2px(this, 1f).toInt()
                )
            )
        val balanceDetailRv: RecyclerView = findViewById<RecyclerView>(ViewIds.balanceDetailRv)
        balanceDetailRv.adapter = adapter
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_balance
    }

    public override fun start() {
        // The Alipay panel is filled from local data first, then the two network requests are
        // started.
        bindStatusChange()
        loadData()
        HttpRequestUtils.requestBannerAd("withdraw", BalanceBannerCallback(this))
    }

    class Adapter : BaseAdapter<DetailIncome>(R.layout.item_balance_detail) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: DetailIncome, viewType: Int) {
            // Money is shown with a leading plus, so a money value of "12.50" appears as "+12.50".
            holder.setText(R.id.nameTv, itemData.name)
                .setText(R.id.timeTv, itemData.month)
                .setText(R.id.moneyTv, "+" + itemData.money)
        }
    }
}
