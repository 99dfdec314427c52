/*
 * Shows a column's goods. start parses the route's "data" into a SpecialDataModel and gives it to
 * RemoteFreeListCallback for the list, builds one tab per child column and asks for the
 * "remotefree" banner. Pull-to-refresh, row taps, tab changes and the back, share and search
 * buttons all go to listener classes that receive this activity.
 */
package com.jr.android.ui.index.remoteFree

import app.main.ViewIds
import app.ui.remotefree.RemoteFreeBannerHandler
import app.ui.remotefree.RemoteFreeClickListener
import app.ui.remotefree.RemoteFreeItemClickListener
import app.ui.remotefree.RemoteFreeListCallback
import app.ui.remotefree.RemoteFreeRefreshListener
import app.ui.remotefree.RemoteFreeTabListener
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
 * Remote-area free-shipping list: the column of the "data" param (a SpecialDataModel) from products/list,
 * under an advert banner, with search and share-poster buttons; tabs (when the layout has any) choose column_second_id.
 */
class RemoteFreePostActivity : BaseActivity() {

    /** The second-level column the list asks for; set by RemoteFreeTabListener. */
    var column_second_id: String = ""

    /**
     * Created lazily on first use, which happens in onInitLayout.
     */
    val adapter: SuperBackAdapter by lazy { SuperBackAdapter() }

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.a04_activity_remote_free

    override fun onInitLayout() {
        val title = getParams("title", "")
        // Only a non-empty route title replaces the layout's title.
        if (title.isNotEmpty()) findViewById<android.widget.TextView>(ViewIds.titleTv).text = title
        findViewById<RecyclerViewX>(ViewIds.recyclerView).adapter = adapter
        adapter.setOnItemClickListener(RemoteFreeItemClickListener(this))
    }

    override fun onBindListener() {
        onClick(RemoteFreeClickListener(this), R.id.backIv, R.id.shareIv, R.id.searchTv)
        findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).setOnRefreshListener(RemoteFreeRefreshListener(this))
        findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(RemoteFreeTabListener(this))
    }

    override fun start() {
        // Missing or unparsable JSON gives an empty SpecialDataModel, so the screen still loads
        // with no children.
        val model = JsonUtils.jsonToClass(getParams("data", ""), SpecialDataModel::class.java) ?: SpecialDataModel()
        val children = model.children.orEmpty()
        // with second-level columns, selecting the first tab (on adding it) makes the first request
        findViewById<RecyclerViewX>(ViewIds.recyclerView).refresh(RemoteFreeListCallback(model, this), children.isEmpty())
        val tabs = findViewById<TabLayout>(ViewIds.tabLayout)
        // Without children, the tab bar is hidden and the refresh above loads the list at once.
        tabs.visibility = if (children.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        for (child in children) {
            val tv = android.widget.TextView(this).apply {
                text = child.name
                // The tag holds the child's column_second_id, or "" when it is null.
                tag = child.column_second_id ?: ""
                gravity = android.view.Gravity.CENTER
                setTextColor(0xDC333333.toInt())
            }
            tabs.addTab(tabs.newTab().setCustomView(tv))
        }
        // The banner is requested after the list is set up, and its result goes to
        // RemoteFreeBannerHandler.
        HttpRequestUtils.requestBannerAd("remotefree", RemoteFreeBannerHandler(this))
    }
}
