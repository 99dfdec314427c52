/*
 * Shows the user's deal records for one type. action passes 1 or 2, onInit stores it in type, and
 * two tabs tagged 1 and 2 switch between the types. IncreaseRecordLoader fills the list; tab
 * changes, the refresh button and back each go to handlers that are given this activity.
 */
package com.jr.android.ui.signinRedpacket

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.signin.increase.IncreaseRecordLoader
import app.signin.increase.RecordBackClick
import app.signin.increase.RecordRefreshClick
import app.signin.increase.RecordTabListener
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.IncreaseRecordModel
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.RecyclerViewXX

/** 增值记录: the user's yuanbao deals, sold (type 1) or bought (type 2), one tab each. */
class IncreaseRecordActivity : BaseActivity() {

    companion object {
        fun action(context: Context, type: Int) {
            NavigationBuilder(context, IncreaseRecordActivity::class.java)
                .addParams("type", type)
                .navigation()
        }
    }

    /** The kind of deal listed: 1 sold, 2 bought. */
    var type: Int = 1

    val adapter: BaseAdapter<IncreaseRecordModel.DataBean> = RecordAdapter()

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_increase_record

    override fun onInit() {
        fitSystemWindows(findViewById(R.id.titleContainer))
        // A missing param gives 1. A value other than 1 or 2 leaves both tabs unselected when they
        // are added.
        type = getParams("type", 1)
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewXX>(R.id.rvXX).adapter = adapter
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        // Each tab's selected flag comes from type, so the matching tab starts selected. The
        // listener is added afterwards, so this first selection never reaches RecordTabListener.
        tabs.addTab(tabs.newTab().setText("出售记录").setTag(1), type == 1)
        tabs.addTab(tabs.newTab().setText("求购记录").setTag(2), type == 2)
        tabs.addOnTabSelectedListener(RecordTabListener(this))
    }

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(RecordBackClick(this))
        findViewById<TextView>(R.id.refreshTv).setOnClickListener(RecordRefreshClick(this))
    }

    override fun start() {
        findViewById<RecyclerViewXX>(R.id.rvXX).refresh(IncreaseRecordLoader(this))
    }

    private class RecordAdapter : BaseAdapter<IncreaseRecordModel.DataBean>(R.layout.item_increase_record) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: IncreaseRecordModel.DataBean, viewType: Int) {
            // The count line shows yuan_bao × price as text; money is not computed here but taken
            // from the record.
            holder.setText(R.id.titleTv, itemData.title)
                .setText(R.id.countTv, "${itemData.yuan_bao}个元宝 × ¥${itemData.price}")
                .setText(R.id.moneyTv, "¥${itemData.money}")
                .setText(R.id.statusTv, itemData.status_text)
                .setText(R.id.timeTv, itemData.created_at)
        }
    }
}
