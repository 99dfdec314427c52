/*
 * Runs a course search screen: a text field, a search button and a result list in a
 * RecyclerViewXX. onBindListener attaches a text watcher, the button click, item clicks and a
 * SearchCourseLoader, each built around this activity. start() is empty, so no load begins when
 * the screen opens, and the list changes only through those listeners and the loader. onInit moves
 * the title bar below the status bar, and onInitLayout attaches the adapter with a light divider.
 */
package com.jr.android.ui.circle.item3

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.main.ViewIds
import app.circle.item.SearchCourseBackClickListener
import app.circle.item.SearchCourseClickListener
import app.circle.item.SearchCourseItemClickListener
import app.circle.item.SearchCourseLoader
import app.circle.item.SearchCourseTextWatcher
import com.jr.android.BaseActivity
import com.jr.android.newModel.SearchCourseData
import com.jalvonia.www.R
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.ScreenUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.widgets.RecyclerViewXX

class SearchCourseActivity : BaseActivity() {
    /**
     * The same adapter gets the item-click listener in onBindListener and is attached to the list
     * in onInitLayout.
     */
    var adapter = Adapter()

    override val isShowTitle: Boolean get() {
        return false
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_search_course
    }

    override fun onBindListener() {
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(SearchCourseBackClickListener(this))
        // The watcher is attached once, so every edit to the search field reaches it.
        findViewById<EditText>(ViewIds.searchEdit).addTextChangedListener(SearchCourseTextWatcher(this))
        findViewById<TextView>(ViewIds.searchTv).setOnClickListener(SearchCourseClickListener(this))
        adapter.setOnItemClickListener(SearchCourseItemClickListener(this))
        // The loader is bound with false and no other load call is made here.
        findViewById<RecyclerViewXX>(ViewIds.rvX).refresh(SearchCourseLoader(this),false)
    }

    /**
     * Left empty, so opening the screen does not fetch results.
     */
    override fun start() {

    }

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(getActivity(), true)
        // Push the title bar below the status bar
        val titleContainer = findViewById<ConstraintLayout>(ViewIds.titleContainer)
        // This cast requires a ConstraintLayout parent for the title container.
        val layoutParams = titleContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ScreenUtils.getStatusHeight(getActivity())
        findViewById<ConstraintLayout>(ViewIds.titleContainer).layoutParams = layoutParams
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewXX>(ViewIds.rvX).adapter = adapter
        findViewById<RecyclerViewXX>(ViewIds.rvX).addItemDecoration(QuickListActivity.DividerItemDecoration(ColorDrawable(Color.parseColor("#F7F7F7"))))


    }

    override val isUsingBaseLayout: Boolean get() {
        return false
    }

    class Adapter : BaseAdapter<SearchCourseData>(R.layout.item_search_course) {
        override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: SearchCourseData, viewType: Int) {
            // The 5 dp corner radius becomes pixels through dip2px, about 15 px on a 3x density
            // screen. studycount and sharecount are passed to setText directly.
            holder.setText(R.id.titleTv, itemData.title).setText(R.id.lookCountTv, itemData.studycount).setText(R.id.shareCountTv, itemData.sharecount).setImgUrlRoundRect(R.id.coverIv,itemData.cover,DensityUtils.dip2px(context,5f))
        }
    }
}
