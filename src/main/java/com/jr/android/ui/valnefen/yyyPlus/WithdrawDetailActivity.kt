/*
 * Lists withdrawal records under a balance passed in by action. The balance string arrives as the
 * "data" extra and is shown with a ¥ prefix, while WithdrawRecordCallback drives the list inside
 * the RecyclerViewXX. start also subscribes FinishActivityAction under the "regional_area" event
 * tag, so that event can close this screen. The Adapter binds each MoneyRecord into four text
 * fields and colours the amount by its flag.
 */
package com.jr.android.ui.valnefen.yyyPlus

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.valnefen.ad.FinishActivityAction
import app.valnefen.ad.WithdrawBackClickListener
import app.valnefen.ad.WithdrawRecordCallback
import app.main.ViewIds

import com.gyf.immersionbar.ImmersionBar
import com.jr.android.BaseActivity
import com.jr.android.newModel.MoneyRecord
import com.jalvonia.www.R

import app.feedback.EventBusManager
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.DensityUtils

import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.RecyclerViewXX

class WithdrawDetailActivity : BaseActivity() {
    var adapter = Adapter()

    companion object {
        // The title and balance are stored as the "title" and "data" extras, and start reads
        // "data" back for the balance line.
        fun action(context: Context, title: String, balance: String) {
            NavigationBuilder(context, WithdrawDetailActivity::class.java)
                    .addParams("title", title)
                    .addParams("data", balance)
                    .navigation()
        }
    }

    override val isUsingBaseLayout: Boolean get() {
        return false
    }

    override fun onBindListener() {
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(WithdrawBackClickListener(this))
    }

    override fun onInit() {
        ImmersionBar.with(this).titleBar(findViewById<ConstraintLayout>(ViewIds.titleContainer))
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    override fun onInitLayout() {

    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_withdraw_detail
    }

    override fun start() {
        EventBusManager.addListener(this, FinishActivityAction(this), "regional_area")
        // When the "data" extra is missing, the default "0.0" is used and the line reads ¥0.0.
        findViewById<TextView>(ViewIds.balanceTv).setText("¥" + this.getParams<String>("data", "0.0"))
        // The adapter is set on the RecyclerViewXX wrapper, but the refresh runs on its inner
        // recyclerViewX.
        findViewById<RecyclerViewXX>(ViewIds.recyclerView).adapter = adapter
        findViewById<RecyclerViewXX>(ViewIds.recyclerView).recyclerViewX.refresh(WithdrawRecordCallback(this))
    }

    class Adapter() : BaseAdapter<MoneyRecord>(R.layout.item_withdraw_detail) {
        override fun onResultPadding(position: Int): Float {
            // Every row gets the same padding, 10dp converted to pixels, no matter its position.
            return DensityUtils.dip2px(mContext, 10f).toFloat()
        }

        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: MoneyRecord, viewType: Int) {
            holder.setText(R.id.moneyTv, itemData.money)
                    .setText(R.id.timeTv, itemData.created_at)
                    .setText(R.id.sourceTv, itemData.type_name)
                    .setText(R.id.typeTv, itemData.title)
                    .setTextColor(R.id.moneyTv, Color.parseColor(if (itemData.flag == 0) "#52C41A" else "#FF4757"))
        }
    }
}
