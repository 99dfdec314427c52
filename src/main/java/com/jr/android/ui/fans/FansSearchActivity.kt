/*
 * Searches a team's fans. The tabs choose the keyword kind held in type, and each search with
 * non-empty text refreshes the list with a new FansSearchCallback that receives this activity and
 * the team. Nothing loads until the first search, and a row's tap goes to FansPopupClick with the
 * flag true.
 */
package com.jr.android.ui.fans

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import app.fans.detail.FansPopupClick
import app.fans.detail.FansSearchCallback
import app.fans.detail.FansSearchTabListener
import app.main.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.ui.adapter.FansListAdapter
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.widgets.RecyclerViewXX

/** 搜索粉丝 of a team by nickname, phone or invite code (one tab each); a row pops the fan's detail up. */
class FansSearchActivity : BaseActivity() {

    companion object {
        fun action(context: Context, teamMember: String) {
            NavigationBuilder(context, FansSearchActivity::class.java)
                .addParams("teamMember", teamMember)
                .addParams("title", "搜索粉丝")
                .navigation()
        }
    }

    val mAdapter = FansListAdapter()

    /** The keyword kind: 7 nickname, 5 phone, 6 invite code. */
    var type = 7

    /** The search text. */
    val inputContent: String?
        get() = findViewById<EditText>(R.id.searchEt)?.text?.toString()?.trim()

    override fun onResultLayoutResId(): Int = R.layout.activity_fans_search

    override fun onInitLayout() {
        findViewById<RecyclerViewXX>(ViewIds.recyclerView).adapter = mAdapter
        mAdapter.setOnItemChildClickListener(FansPopupClick(this, true))
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        // The tags 7, 5 and 6 are the type codes; the nickname tab is added selected, matching
        // type's starting value of 7.
        tabs.addTab(tabs.newTab().setText("昵称").setTag(7), true)
        tabs.addTab(tabs.newTab().setText("手机号").setTag(5))
        tabs.addTab(tabs.newTab().setText("邀请码").setTag(6))
        tabs.addOnTabSelectedListener(FansSearchTabListener(this))
    }

    override fun onBindListener() {
        findViewById<ImageView>(R.id.searchIv).setOnClickListener { search() }
        findViewById<EditText>(R.id.searchEt).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // True only for the search action, so other editor actions keep their default
            // handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    private fun search() {
        // Null or empty text, including text that was all blanks before trimming, stops here with
        // a hint.
        if (inputContent.isNullOrEmpty()) {
            toast("输入会员昵称或手机号搜索")
            return
        }
        // Each search builds a new callback; the team defaults to "all".
        findViewById<RecyclerViewXX>(ViewIds.recyclerView).refresh(FansSearchCallback(this, getParams("teamMember", "all")))
    }
}
