package com.jr.android.ui.index.xg

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.main.ViewIds
import app.ui.xg.listeners.XGFragmentArgsFactory
import app.ui.xg.listeners.XGTabClickHandler
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.XGModel
import org.alnotia.core.widgets.TabFragmentViewPager
import org.alnotia.http.JsonUtils

/**
 * Flash sale: the route's "data" (an XGModel) gives the pages: the time-slot sale (XGListFragment),
 * then, when the column has them, the ranking and the best-seller lists (XGListPlusFragment). The
 * bottom titles switch the pages.
 */
class XGActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.a04_activity_xg

    override fun onBindListener() {
        onClick(XGTabClickHandler(this), R.id.xgTv, R.id.rankTv, R.id.sellTv)
        findViewById<TabFragmentViewPager>(ViewIds.tabFvp).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showSelected(position)
        })
    }

    override fun start() {
        val data = getParams("data", "")
        val model = JsonUtils.jsonToClass(data, XGModel::class.java)
        if (model == null) {
            toast("数据获取失败")
            return
        }
        val pages = mutableListOf<Class<out Fragment>>(XGListFragment::class.java)
        if (model.bangdan != null) pages.add(XGListPlusFragment::class.java)
        if (model.bangdan != null && model.dajiamai != null) pages.add(XGListPlusFragment::class.java)
        findViewById<View>(R.id.rankTv).visibility = if (pages.size > 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.sellTv).visibility = if (pages.size > 2) View.VISIBLE else View.GONE
        val pager = findViewById<TabFragmentViewPager>(ViewIds.tabFvp)
        pager.offscreenPageLimit = pages.size
        pager.setupData(supportFragmentManager, pages.toTypedArray(), XGFragmentArgsFactory(model, this, data))
        showSelected(0)
    }

    private fun showSelected(position: Int) {
        listOf(R.id.xgTv, R.id.rankTv, R.id.sellTv).forEachIndexed { i, id ->
            // looked up in the tab bar: the pager before it holds rows with a rankTv too
            findViewById<View>(R.id.xgTabBar).findViewById<TextView>(id).apply {
                isSelected = i == position
                setTextColor(if (i == position) Color.parseColor("#F44336") else Color.parseColor("#666666"))
            }
        }
    }
}
