/*
 * Shows a category grid and a set of tabbed list pages, both built from a JSON model passed in the
 * "data" parameter, and then requests a banner ad. The parsed model's `children.up` list fills a
 * four-column grid through `CategoryAdapter`. Its `children.down` list becomes one
 * `FGTListFragment` page and one tab title per entry. Back and category clicks go to listener
 * objects that hold this activity.
 */
package com.jr.android.ui.index.findGoodThings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.ViewIds
import app.ui.index.findgoodthings.BackClickListener
import app.ui.index.findgoodthings.BannerAdCallback
import app.ui.index.findgoodthings.CategoryItemClickListener
import app.ui.index.findgoodthings.TabPageProvider
import com.google.android.material.tabs.TabLayout
import com.jr.android.BaseActivity
import com.jr.android.newModel.FGTModel
import com.jr.android.newModel.FGTSpecialData
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.http.JsonUtils
import lib.base.util.WindowInsetsUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.TabFragmentViewPager

class FGTActivity : BaseActivity() {

    /**
     * The same adapter instance gets its click listener in onBindListener, is attached to the grid
     * in onInitLayout and receives data in start.
     */
    var categoryAdapter = CategoryAdapter()
    private var titles = mutableListOf<String>()

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onBindListener() {
        onClick(BackClickListener(this), R.id.backIv)
        categoryAdapter.setOnItemClickListener(CategoryItemClickListener(this))
    }

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)
        // The title container is the view the window-inset setup is anchored to.
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(activity, findViewById<ConstraintLayout>(ViewIds.titleContainer))
    }

    override fun onInitLayout() {
        // The grid has four columns and fills row by row, so nine categories take three rows of 4,
        // 4 and 1.
        findViewById<RecyclerViewX>(ViewIds.categoryRv).layoutManager = GridLayoutManager(activity!!, 4, RecyclerView.VERTICAL, false)
        findViewById<RecyclerViewX>(ViewIds.categoryRv).adapter = categoryAdapter

    }

    override fun onResultLayoutResId(): Int = R.layout.activity_find_good_things

    override fun start() {
        // If parsing yields null, neither the grid nor the tabs are filled, but the ad background
        // and ad request below still run.
        val fgtModel = JsonUtils.jsonToClass(getParams("data", ""), FGTModel::class.java)

        if (fgtModel != null) {
            fgtModel.children.up?.let { data ->
                categoryAdapter.setNewData(data)
            }

            fgtModel.children.down?.let { data ->
                if (findViewById<TabFragmentViewPager>(ViewIds.tabFvp).count <= 0) {

                    // Titles are taken in the same order as `data`, so tab i is labelled with the
                    // name of the entry that page i is built from.
                    titles = data.map { it.name }.toMutableList()

                    /*---------------- TabFragmentViewPager ----------------*/
                    findViewById<TabFragmentViewPager>(ViewIds.tabFvp).setupData(supportFragmentManager,
                            FGTListFragment::class.java, data.size, TabPageProvider(data, fgtModel, this))

                    // The tab layout opens on index 0, and the titles are spread as varargs in
                    // page order.
                    findViewById<TabFragmentViewPager>(ViewIds.tabFvp)
                            .setupTabLayout(findViewById<TabLayout>(ViewIds.tabLayout), 0, *titles.toTypedArray())
                }
            }
        }

        // The ad area is set to white before the banner request returns.
        findViewById<View>(ViewIds.advView).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        HttpRequestUtils.requestBannerAd("fxhw", BannerAdCallback(this))
    }

    /*---------------- BaseAdapter ----------------*/
    class CategoryAdapter : BaseAdapter<FGTSpecialData>(R.layout.item_mbarea_category) {
        /**
         * Each category cell shows the entry's name and loads its `path` as the cover image.
         */
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: FGTSpecialData, viewType: Int) {
            holder.setText(R.id.titleTv, itemData.name).setImgUrl(R.id.coverIv, itemData.path)
        }
    }

}
