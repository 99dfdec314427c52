/*
 * Shows one team's fans as a paged list loaded by FansListCallback, which receives this activity
 * and the team from the route. type, fansSelect, level_id and getKeyWord are public state. The
 * tabs change type through FansListTabListener, and the filter popup and the search box change
 * their part and then refresh the list. showFansCount formats the totals line on whatever TextView
 * it is given.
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
import app.fans.detail.FansDetailHost
import app.fans.detail.FansListCallback
import app.fans.detail.FansListTabListener
import app.fans.detail.FansRowClick
import app.main.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.ui.adapter.FansListAdapter
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.widgets.RecyclerViewXX

/**
 * 粉丝列表 of one team (teamMember "direct", "indirect" or "all"): tabs by when they joined, a filter
 * (valid or not, member level), a search box; a row shows the fan's detail.
 */
class FansListActivity : BaseActivity() {

    companion object {
        /**
         * Starts the list for teamMember ("direct", "indirect" or "all") under the given title.
         */
        fun action(context: Context, teamMember: String, title: String) {
            NavigationBuilder(context, FansListActivity::class.java)
                .addParams("teamMember", teamMember)
                .addParams("title", title)
                .navigation()
        }
    }

    val mAdapter = FansListAdapter()

    /** fans_type of the tab: 0 all, 1 joined today, 2 yesterday, 3 this month. */
    var type = 0

    /** The validity filter: 0 all, 1 valid, 2 not valid. */
    var fansSelect = 0

    /** The member level filter (0 any). */
    var level_id = 0

    override fun onResultLayoutResId(): Int = R.layout.activity_fans_list

    override fun onInitLayout() {
        val rv = findViewById<RecyclerViewXX>(ViewIds.recyclerView)
        rv.adapter = mAdapter
        // Tapping a row's child view shows that fan's detail through FansDetailHost, using the
        // page and detail FansRowClick supplies.
        mAdapter.setOnItemChildClickListener(FansRowClick(this) { page, detail -> FansDetailHost(detail, page).run() })
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        // Each tab's tag is its index 0..3, and only the first is added selected.
        arrayOf("全部", "今日新增", "昨日新增", "本月新增").forEachIndexed { i, title -> tabs.addTab(tabs.newTab().setText(title).setTag(i), i == 0) }
        tabs.addOnTabSelectedListener(FansListTabListener(this))
    }

    override fun onBindListener() {
        findViewById<TextView>(R.id.filterTv).setOnClickListener { showFilter(it) }
        findViewById<ImageView>(R.id.searchIv).setOnClickListener { search() }
        findViewById<EditText>(R.id.searchEt).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returns true only for the search key, so other editor actions keep their default
            // handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    override fun start() {
        // The team defaults to "direct" when the route has none.
        findViewById<RecyclerViewXX>(ViewIds.recyclerView).refresh(FansListCallback(this, getParams("teamMember", "direct")))
    }

    fun getKeyWord(): String = findViewById<EditText>(R.id.searchEt).text.toString().trim()

    /** "共 N 人，有效 M 人". */
    fun showFansCount(numTv: TextView, total: Int, valid: Int) {
        numTv.text = "共 $total 人，有效 $valid 人"
    }

    private fun search() {
        // Only refreshes; the keyword is not passed here but is available through getKeyWord.
        findViewById<RecyclerViewXX>(ViewIds.recyclerView).refresh()
    }

    private fun showFilter(anchor: View) {
        val filter = findViewById<ConstraintLayout>(ViewIds.filterCl)
        // The popup opens on the current filterCode, is as wide as filterCl and -2 (wrap content)
        // tall, and drops down under filterCl; the second lambda does nothing.
        FansFilterPopup(this, filterCode(), filter.width, -2, { code: Int ->
            applyFilter(code)
            // code must be 0..5 to index FILTERS; the label then names the choice.
            findViewById<TextView>(R.id.filterTv).text = FILTERS[code]
            findViewById<RecyclerViewXX>(ViewIds.recyclerView).refresh()
            Unit
        }, { Unit }).showAsDropDown(filter, 0, 0)
    }

    /** The popup's code (0..5) of the filter in force. */
    private fun filterCode(): Int = when {
        // Levels map back to codes 3..5 by adding one, so level_id 2 gives 3 ("VIP"); with no
        // level, the validity choice 0..2 is the code.
        level_id > 0 -> level_id + 1
        else -> fansSelect
    }

    private fun applyFilter(code: Int) {
        // Codes 1 and 2 are validity choices and codes 3..5 are member levels, never both at once.
        // Code 4 gives fansSelect 0 and level_id 3, code 1 gives 1 and 0, and code 0 clears both.
        fansSelect = if (code in 1..2) code else 0
        level_id = if (code in 3..5) code - 1 else 0
    }
}

/** The filter popup's choices by code. */
internal val FILTERS = arrayOf("全部粉丝", "有效粉丝", "无效粉丝", "VIP", "SVIP", "永久SVIP")
