/*
 * Reads an MBAreaModel from the JSON string passed as the "data" parameter. Its "up" children fill
 * a five-column category grid, and its "down" children become one MBAreaListFragment page and one
 * tab each in a pager. A banner ad is also requested. getData uses categoryAdapter, which is
 * lateinit and only created in onInitLayout, so onInitLayout must run before start.
 */
package com.jr.android.ui.index.motherBody

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.mbarea.listeners.MBAreaBackClickHandler
import app.ui.mbarea.listeners.MBAreaBannerHandler
import app.ui.mbarea.listeners.MBAreaCategoryClickListener
import app.ui.mbarea.listeners.MBAreaFragmentArgsFactory
import com.jr.android.BaseActivity
import com.jr.android.newModel.MBAreaModel
import com.jr.android.newModel.SpecialData2
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R
import org.alnotia.utils.ScreenUtils
import org.alnotia.http.JsonUtils
import kotlinx.android.synthetic.main.activity_mbarea.*
import org.alnotia.core.base.BaseAdapter

class MBAreaActivity : BaseActivity() {

    /**
     * Created in onInitLayout. Any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var categoryAdapter: CategoryAdapter
    /**
     * Tab labels in the same order as the down list, so tab i names page i.
     */
    private var titles: MutableList<String> = mutableListOf()

    override val isUsingBaseLayout: Boolean
        get() = false
    override fun onResultLayoutResId() = R.layout.activity_mbarea

    /**
     * If the "data" parameter is missing or does not parse, jsonToClass gives null and the whole
     * method does nothing. Missing up or down lists are skipped one by one.
     */
    private fun getData() {
        (JsonUtils.jsonToClass(getParams("data", ""), MBAreaModel::class.java))?.let { model ->
            categoryAdapter.setOnItemClickListener(MBAreaCategoryClickListener(model, this))
            if (tabLayout.childCount > 0) {
                tabLayout.removeAllTabs()
            }
            model.children?.let {
                it.up?.let {
                    categoryAdapter.setNewData(it)
                }

                it.down?.let {
                    // pages are only set up once
                    if (tabFvp.count <= 0) {
                        // Capacity is presized to the list length. Names are copied in list order
                        // so labels line up with page indices.
                        var ts = ArrayList<String>(it.size)
                        it.forEach {
                            ts.add(it.name)
                        }
                        titles = ts.toMutableList()

                        // One page per down entry. The factory receives the full list and model to
                        // build the arguments for each page position.
                        tabFvp.setupData(
                            supportFragmentManager,
                            MBAreaListFragment::class.java,
                            it.size,
                            MBAreaFragmentArgsFactory(it, model, this)
                        )
                        // Tab 0 starts selected.
                        tabFvp.setupTabLayout(tabLayout, 0, *titles.toTypedArray())
                    }
                }
            }
        }
    }
    override fun start() {
        getData()
        advView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // The banner is requested under the key "myzq". The result is delivered to a handler that
        // holds this activity.
        HttpRequestUtils.requestBannerAd("myzq", MBAreaBannerHandler(this))
    }

    override fun onBindListener() {
        onClick(MBAreaBackClickHandler(this), R.id.backIv)
    }

    override fun onInit() {
    }

    override fun onInitLayout() {
        fitSystemWindows(titleContainer)
        // Integer division gives each grid cell a fifth of the screen. For example, 1080 px gives
        // 216, and 1082 also gives 216, with the remainder dropped.
        val itemWidth = ScreenUtils.getScreenWidth(this) / 5
        categoryAdapter = CategoryAdapter(itemWidth)
        // The span count of 5 matches the divisor above, so one row holds exactly five cells.
        categoryRv.layoutManager = GridLayoutManager(activity!!, 5, RecyclerView.VERTICAL, false)
        categoryRv.adapter = categoryAdapter
    }

    class CategoryAdapter(val screenWidth: Int) :
        BaseAdapter<SpecialData2>(R.layout.item_mbarea_category) {
        override fun onBindData(
            holder: BaseViewHolder, position: Int, itemData: SpecialData2, viewType: Int
        ) {
            // Every cell's width is forced to the value passed in. Despite the name, that value is
            // one cell's width, not the screen's.
            holder.itemView.layoutParams.width = screenWidth
            holder.setText(R.id.titleTv, itemData.name)
                .setImgUrl(R.id.coverIv, itemData.icon)
        }
    }
}
