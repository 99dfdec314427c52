/*
 * Lists the products of one SpecialData2 item, launched through action with that item and a column
 * id. The title comes from the item's name, and a two-column grid is loaded by a refresh listener.
 * Three custom tabs are built in code (价格 price with a search icon, 销量 sales, 最新 newest), and
 * selection is handled by a listener holding this activity. orderBy, sort and adapter are public,
 * so listeners given the activity can reach them.
 */
package com.jr.android.ui.index.motherBody

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.mbarea.listeners.MBAreaTwoBackClickHandler
import app.ui.mbarea.listeners.MBAreaTwoItemClickListener
import app.ui.mbarea.listeners.MBAreaTwoRefreshListener
import app.ui.mbarea.listeners.MBAreaTwoTabSelectedListener
import com.jr.android.BaseActivity
import com.jr.android.newModel.SpecialData2
import com.jr.android.ui.adapter.MBAreaAdapter
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import org.alnotia.utils.DensityUtils
import lib.base.router.navigation.NavigationBuilder
import kotlinx.android.synthetic.main.activity_mbarea_two.*

class MBAreaTwoActivity : BaseActivity() {
    var orderBy = ""
    // Starts as "desc". orderBy starts empty.
    var sort = "desc"
    var adapter = MBAreaAdapter()

    companion object {
        // The item is stored under "data", which start reads back through getSerializable, so it
        // must be serializable. column_id goes under its own key.
        fun action(context: Context, item: SpecialData2, column_id: String) {
            NavigationBuilder(context, MBAreaTwoActivity::class.java)
                .addParams("data", item)
                .addParams("column_id", column_id)
                .navigation()
        }
    }

    override val isUsingBaseLayout: Boolean
        get() = false
    override fun onResultLayoutResId() = R.layout.activity_mbarea_two

    override fun onBindListener() {
        adapter.onItemClickListener = MBAreaTwoItemClickListener(this)
        onClick(MBAreaTwoBackClickHandler(this), R.id.backIv)
        tabLayoutX.addOnTabSelectedListener(
            MBAreaTwoTabSelectedListener(this)
        )
    }

    override fun start() {
        // If no item was passed, the title stays empty and no loading starts.
        var item: SpecialData2? = getSerializable("data") as SpecialData2?
        item?.let {
            backTv.text = it.name

            rvXX.refresh(
                MBAreaTwoRefreshListener(
                    it,
                    this
                )
            )

        }

    }

    override fun onInit() {
        fitSystemWindows(titleContainer)
    }

    override fun onInitLayout() {
        // A pixel float, used below as icon padding and, truncated, as grid spacing.
        val margin = DensityUtils.dip2px(activity!!, 5f)

        tabLayoutX.apply {
            val tab = tabLayoutX.newTab()
            val tv = TextView(activity)
            // The search icon is placed at the right of the price label, which only the first tab
            // carries.
            tv.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_search_normal, 0)
            tv.compoundDrawablePadding = margin.toInt()
            tv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tv.text = "价格"
            // Each tab's view starts with tag 0. The three tabs are added in order, so their
            // positions are 0, 1 and 2.
            tv.tag = 0
            tv.gravity = Gravity.CENTER
            tv.setTextColor(Color.BLACK)
            tv.textSize = 15f
            tab.customView = tv
            addTab(tab)
        }


        tabLayoutX.apply {
            val tab = tabLayoutX.newTab()
            val tv = TextView(activity)
            tv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tv.text = "销量"
            tv.tag = 0
            tv.gravity = Gravity.CENTER
            tv.setTextColor(Color.BLACK)
            tv.textSize = 15f
            tab.customView = tv
            addTab(tab)
        }
        tabLayoutX.apply {
            val tab = tabLayoutX.newTab()
            val tv = TextView(activity)
            tv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tv.text = "最新"
            tv.tag = 0
            tv.gravity = Gravity.CENTER
            tv.setTextColor(Color.BLACK)
            tv.textSize = 15f
            tab.customView = tv
            addTab(tab)
        }
        // Two columns with a 5 dp gap, the same layout as MBAreaListFragment.
        rvXX.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        rvXX.adapter = adapter
        rvXX.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dip2px(
                    this,
                    5f
                ).toInt(),
                1
            )
        )

    }
}
