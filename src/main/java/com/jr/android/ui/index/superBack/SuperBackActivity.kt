/*
 * Shows a super cash-back column's goods. start turns the route's "data" JSON into a
 * SpecialDataModel for SuperBackListCallback, adds one custom-view tab per child column and
 * requests the "cjfl" banner for SuperBackBannerHandler. Only the back button is wired here;
 * pull-to-refresh, row taps and tab changes go to listener classes that receive this activity.
 */
package com.jr.android.ui.index.superBack

import app.main.ViewIds
import app.ui.superback.SuperBackBannerHandler
import app.ui.superback.SuperBackClickHandler
import app.ui.superback.SuperBackItemClickListener
import app.ui.superback.SuperBackListCallback
import app.ui.superback.SuperBackRefreshListener
import app.ui.superback.SuperBackTabListener
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.SpecialDataModel
import com.jr.android.ui.adapter.SuperBackAdapter
import com.jr.android.utils.HttpRequestUtils
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.http.JsonUtils

/**
 * Super cash-back list: the column of the "data" param (a SpecialDataModel) from products/list,
 * under an advert banner; tabs (when the layout has any) choose column_second_id.
 */
class SuperBackActivity : BaseActivity() {

    /** The second-level column the list asks for; set by SuperBackTabListener. */
    var column_second_id: String = ""

    /**
     * Made on first access, which onInitLayout triggers.
     */
    val adapter: SuperBackAdapter by lazy { SuperBackAdapter() }

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.a04_activity_super_back

    override fun onInitLayout() {
        val title = getParams("title", "")
        // The layout's title stays unless the route gives a non-empty one.
        if (title.isNotEmpty()) findViewById<android.widget.TextView>(ViewIds.titleTv).text = title
        findViewById<RecyclerViewX>(ViewIds.recyclerView).adapter = adapter
        adapter.setOnItemClickListener(SuperBackItemClickListener(this))
    }

    override fun onBindListener() {
        onClick(SuperBackClickHandler(this), R.id.backIv)
        findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).setOnRefreshListener(SuperBackRefreshListener(this))
        findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(SuperBackTabListener(this))
    }

    override fun start() {
        // An absent or unparsable "data" falls back to an empty SpecialDataModel, which has no
        // child columns.
        val model = JsonUtils.jsonToClass(getParams("data", ""), SpecialDataModel::class.java) ?: SpecialDataModel()
        val children = model.children.orEmpty()
        // with second-level columns, selecting the first tab (on adding it) makes the first request
        findViewById<RecyclerViewX>(ViewIds.recyclerView).refresh(SuperBackListCallback(model, this), children.isEmpty())
        val tabs = findViewById<TabLayout>(ViewIds.tabLayout)
        // With no child columns the tab bar is gone, and the refresh above has already started
        // loading the list.
        tabs.visibility = if (children.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        for (child in children) {
            val tv = android.widget.TextView(this).apply {
                text = child.name
                // A null column_second_id is kept as "" in the tab's tag.
                tag = child.column_second_id ?: ""
                gravity = android.view.Gravity.CENTER
                setTextColor(0xDC333333.toInt())
            }
            tabs.addTab(tabs.newTab().setCustomView(tv))
        }
        HttpRequestUtils.requestBannerAd("cjfl", SuperBackBannerHandler(this))
    }
}
