/*
 * Shows the red packet wallet, with a balance loaded through HttpRequestUtils.getBalance and a
 * RecyclerViewX list of MoneyData amounts. Back, detail, withdraw and item taps each go to a
 * listener object that is given this activity. The BaseActivity hooks split the work:
 * onBindListener wires the clicks, onInit styles the status bar over the title container,
 * onInitLayout attaches the adapter and spacing, and start fires both loads. withdrawSuc posts an
 * event and then closes the screen.
 */
package com.jr.android.ui.valnefen.yyyPlus

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.valnefen.ad.RedPacketBalanceClickListener
import app.valnefen.ad.RedPacketItemClickListener
import app.valnefen.ad.RedPacketListCallback
import app.valnefen.ad.RedPacketWalletCloseListener
import app.valnefen.ad.RedPacketWithdrawClickListener
import app.valnefen.ad.ShowBalanceAction
import app.main.ViewIds

import com.gyf.immersionbar.ImmersionBar
import com.jr.android.BaseActivity
import com.jr.android.newModel.GoldBalance
import com.jr.android.newModel.MoneyData
import com.jr.android.utils.HttpRequestUtils
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R

import app.feedback.EventBusManager
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.text.StringUtils

import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.RecyclerViewX

class RedPacketWalletActivity : BaseActivity() {
    @JvmField var goldBalance: GoldBalance? = null
    var adapter = Adapter()

    companion object {
        // Opens the wallet through NavigationBuilder without adding any extras.
        fun action(context: Context, balance: String) {
            NavigationBuilder(context, RedPacketWalletActivity::class.java).navigation()
        }
    }

    override val isUsingBaseLayout: Boolean get() {
        return false
    }

    override fun onBindListener() {
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(RedPacketWalletCloseListener(this))
        findViewById<TextView>(ViewIds.detailTv).setOnClickListener(RedPacketBalanceClickListener(this))
        findViewById<Button>(ViewIds.withdrawBtn).setOnClickListener(RedPacketWithdrawClickListener(this))
        // The click listener goes on the same adapter instance that onInitLayout later attaches,
        // so item taps on the shown list reach it.
        adapter.setOnItemClickListener(RedPacketItemClickListener(this))
    }

    override fun onInit() {
        ImmersionBar.with(this)
                .titleBar(findViewById<ConstraintLayout>(ViewIds.titleContainer))
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewX>(ViewIds.recyclerView).adapter = adapter
        // The 10dp gap is converted to pixels and truncated to an Int, so a density of 2.75 gives
        // 27.5, which becomes 27px.
        findViewById<RecyclerViewX>(ViewIds.recyclerView).addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(this, 10f).toInt(), 1))
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_red_packet_wallet
    }

    override fun start() {
        HttpRequestUtils.getBalance(this, ShowBalanceAction(this))
        // RedPacketListCallback drives the list's load and receives this activity, so it can reach
        // the adapter field.
        findViewById<RecyclerViewX>(ViewIds.recyclerView).refresh(RedPacketListCallback(this))
    }

    fun withdrawSuc() {
        // The event is sent before finish so that subscribers elsewhere can react to the
        // withdrawal even though this screen closes.
        EventBusManager.send("red_packet_withdraw_cash")
        finish()
    }

    class Adapter() : BaseAdapter<MoneyData>(R.layout.item_money) {

        /**
         * newUserTv is shown only when left_tips is non-empty. The selected state of moneyTv
         * follows hasSelect, and its text appends 元, so a money value of 5 shows as 5元.
         */
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: MoneyData, viewType: Int) {
            holder.setVisible(R.id.newUserTv, !StringUtils.isEmpty(itemData.left_tips))
                    .setSelect(R.id.moneyTv, itemData.hasSelect)
                    .setText(R.id.moneyTv, "${itemData.money}元")
        }

    }
}
