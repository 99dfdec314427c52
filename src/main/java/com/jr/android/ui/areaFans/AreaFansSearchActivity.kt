/*
 * Search screen for region fans, opened through action. onInitLayout attaches the list adapter and
 * registers a FansSearchPager without loading, so the list stays empty until
 * AreaFansSearchListener runs a search. The pager and all three listeners receive this activity.
 * getInputContent hands them the typed keyword untrimmed.
 */
package com.jr.android.ui.areaFans

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.fans.AreaFansBackListener
import app.fans.AreaFansSearchListener
import app.fans.FansItemChildClickListener
import app.fans.FansSearchPager
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.ui.adapter.FansListAdapter
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.statusbar.StatusBarUtils
import org.alnotia.core.widgets.RecyclerViewXX

/** Search the fans of the partner's region by nickname or phone (areacolor/get_fens_list). */
class AreaFansSearchActivity : BaseActivity() {

    companion object {
        fun action(context: Context) {
            NavigationBuilder(context, AreaFansSearchActivity::class.java).navigation()
        }
    }

    /**
     * One adapter for the activity's lifetime, shared by the list and the child click listener.
     */
    val mAdapter = FansListAdapter()

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_area_fans_search

    /** The typed keyword. */
    fun getInputContent(): String = findViewById<EditText>(R.id.inputEt).text.toString()

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(activity, true)
    }

    override fun onInitLayout() {
        val list = findViewById<RecyclerViewXX>(R.id.recyclerView)
        list.adapter = mAdapter
        // bound now, loaded by the first search
        list.refresh(FansSearchPager(this), false)
    }

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(AreaFansBackListener(this))
        findViewById<TextView>(R.id.searchTv).setOnClickListener(AreaFansSearchListener(this))
        // Clicks on child views inside a fan row go to FansItemChildClickListener, which receives
        // this activity.
        mAdapter.setOnItemChildClickListener(FansItemChildClickListener(this))
    }
}
