/*
 * Shows one team's fans as a paged list loaded by FansListPlusCallback, which receives this
 * activity and the team from the route. Tabs change type through FansListPlusTabListener. The
 * filter popup's code is stored whole in fansSelect before a refresh, and the search box only
 * refreshes. A tapped row goes to FansPopupClick.
 */
package com.jr.android.ui.fans

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.advert.banner.FansFilterPopup
import app.fans.detail.FansListPlusCallback
import app.fans.detail.FansListPlusTabListener
import app.fans.detail.FansPopupClick
import app.main.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.ui.adapter.FansListAdapter
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.widgets.RecyclerViewXX

/**
 * The newer 粉丝列表: as FansListActivity, with the filter's six choices sent as they are and the
 * fan's detail (with order counts) as a popup.
 */
class FansListPlusActivity : BaseActivity() {

    companion object {
        /**
         * Starts the list for teamMember under the given title; FansActivity opens it for direct
         * and recommended fans.
         */
        fun action(context: Context, teamMember: String, title: String) {
            NavigationBuilder(context, FansListPlusActivity::class.java)
                .addParams("teamMember", teamMember)
                .addParams("title", title)
                .navigation()
        }
    }

    val mAdapter = FansListAdapter()

    /** fans_type of the tab: 0 all, 1 joined today, 2 yesterday, 3 this month. */
    var type = 0

    /** The filter popup's choice: 0 all, 1 valid, 2 not valid, 3 VIP, 4 SVIP, 5 lasting SVIP. */
    var fansSelect = 0

    /** The member level filter (0 any). */
    var level_id = 0

    override fun onResultLayoutResId(): Int = R.layout.activity_fans_list

    override fun onInitLayout() {
        findViewById<RecyclerViewXX>(ViewIds.recyclerView).adapter = mAdapter
        // The false flag sets this list apart from FansSearchActivity, which passes true.
        mAdapter.setOnItemChildClickListener(FansPopupClick(this, false))
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        // Tags 0..3 match the type values, and only the first tab is added selected.
        arrayOf("全部", "今日新增", "昨日新增", "本月新增").forEachIndexed { i, title -> tabs.addTab(tabs.newTab().setText(title).setTag(i), i == 0) }
        tabs.addOnTabSelectedListener(FansListPlusTabListener(this))
    }

    override fun onBindListener() {
        findViewById<TextView>(R.id.filterTv).setOnClickListener { showFilter() }
        // The search icon and the keyboard search key both just refresh; the keyword is read
        // through getKeyWord, not passed here.
        findViewById<ImageView>(R.id.searchIv).setOnClickListener { findViewById<RecyclerViewXX>(ViewIds.recyclerView).refresh() }
        findViewById<EditText>(R.id.searchEt).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) findViewById<RecyclerViewXX>(ViewIds.recyclerView).refresh()
            // True only for the search action, so other editor actions keep their default
            // handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    override fun start() {
        // The team defaults to "direct" when the route has none.
        findViewById<RecyclerViewXX>(ViewIds.recyclerView).refresh(FansListPlusCallback(this, getParams("teamMember", "direct")))
    }

    fun getKeyWord(): String = findViewById<EditText>(R.id.searchEt).text.toString().trim()

    /** "共 N 人，有效 M 人". */
    fun showFansCount(numTv: TextView, total: Int, valid: Int) {
        numTv.text = "共 $total 人，有效 $valid 人"
    }

    private fun showFilter() {
        val filter = findViewById<ConstraintLayout>(ViewIds.filterCl)
        // The popup opens on fansSelect, as wide as filterCl and -2 (wrap content) tall, and
        // dropped down under it; dismissing it does nothing.
        FansFilterPopup(this, fansSelect, filter.width, -2, { code: Int ->
            fansSelect = code
            // The code is kept whole (4 stays 4), unlike FansListActivity, which splits it into
            // fansSelect and level_id; FILTERS[code] needs it in 0..5.
            findViewById<TextView>(R.id.filterTv).text = FILTERS[code]
            findViewById<RecyclerViewXX>(ViewIds.recyclerView).refresh()
            Unit
        }, { Unit }).showAsDropDown(filter, 0, 0)
    }
}
