/*
 * Shows a scrolling list of CollegeInfoListData rows in a RecyclerViewXX, with its own title bar
 * in place of the base layout. The base-class hooks split the setup: onBindListener wires the back
 * button, item clicks and an InfoListLoader, onInitLayout attaches the adapter and a light
 * divider, and onInit pushes the title bar below the status bar. start() then calls refresh() with
 * no arguments on that same list view.
 */
package com.jr.android.ui.circle.item3

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.main.ViewIds
import app.circle.item.InfoItemClickListener
import app.circle.item.InfoListBackClickListener
import app.circle.item.InfoListLoader
import com.jr.android.BaseActivity
import com.jr.android.newModel.CollegeInfoListData
import com.jalvonia.www.R
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.utils.ScreenUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.widgets.RecyclerViewXX

class InfoListActivity : BaseActivity() {
    /**
     * One adapter instance, created with the activity, is shared by onBindListener (item clicks)
     * and onInitLayout (attached to the list), so both hooks act on the same object.
     */
    var adapter = Adapter()

    override val isShowTitle: Boolean get() {
        return false
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_info_list
    }

    override fun onBindListener() {
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(InfoListBackClickListener(this))
        adapter.setOnItemClickListener(InfoItemClickListener(this))
        // The loader gets this activity, and start() later refreshes this same view.
        findViewById<RecyclerViewXX>(ViewIds.infoRv).refresh(InfoListLoader(this),false)

    }

    override fun start() {
        findViewById<RecyclerViewXX>(ViewIds.infoRv).refresh()
    }

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(getActivity(), true)
        // Push the title bar below the status bar
        val titleContainer = findViewById<ConstraintLayout>(ViewIds.titleContainer)
        // This cast holds only while the title container sits in a ConstraintLayout; any other
        // parent throws ClassCastException.
        val layoutParams = titleContainer.layoutParams as ConstraintLayout.LayoutParams
        // The margin equals the status bar height, so with a 72 px status bar the title bar starts
        // 72 px down.
        layoutParams.topMargin = ScreenUtils.getStatusHeight(getActivity())
        // Setting layoutParams again makes the view request a new layout, so the changed margin
        // takes effect.
        findViewById<ConstraintLayout>(ViewIds.titleContainer).layoutParams = layoutParams
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewXX>(ViewIds.infoRv).adapter = adapter
        findViewById<RecyclerViewXX>(ViewIds.infoRv).addItemDecoration(QuickListActivity.DividerItemDecoration(ColorDrawable(Color.parseColor("#F7F7F7"))))

    }

    override val isUsingBaseLayout: Boolean get() {
        return false
    }

    class Adapter : BaseAdapter<CollegeInfoListData>(R.layout.item_info) {
        override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: CollegeInfoListData, viewType: Int) {
            // studycount is turned into a String before setText, while title and created_at are
            // shown as they stand.
            holder.setText(R.id.titleTv, itemData.title).setText(R.id.timeTv, itemData.created_at).setText(R.id.readNumTv, itemData.studycount.toString())
        }
    }

}
