/*
 * Lists goods in one RecyclerViewXX. onInit sets the title, onInitLayout attaches a vertical list
 * and the adapter, and start hands HourListDataCallback this activity to load it. The layout has
 * its own title and back views, wired in onBindListener, and a tapped goods goes to
 * HourListItemClickListener.
 */
package com.jr.android.ui.index.first

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.first.HourListBackClickListener
import app.home.first.HourListDataCallback
import app.home.first.HourListItemClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.ui.adapter.GoodsAdapter
import org.alnotia.core.widgets.RecyclerViewXX

/**
 * The best sellers of the last hour (goods/home_hot) of a category: "id" is the category, "title" the
 * title. A tapped goods opens its detail.
 */
class HourListActivity : BaseActivity() {

    val adapter = GoodsAdapter()

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_hour_list

    override fun onInit() {
        // The route's title, or "过去一小时卖爆" when none is given.
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "过去一小时卖爆")
    }

    override fun onInitLayout() {
        val list = findViewById<RecyclerViewXX>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun onBindListener() {
        findViewById<android.view.View>(R.id.back).setOnClickListener(HourListBackClickListener(this))
        adapter.onItemClickListener = HourListItemClickListener(this)
    }

    override fun start() {
        findViewById<RecyclerViewXX>(R.id.recyclerView).refresh(HourListDataCallback(this))
    }
}
