/*
 * Shows a single page of the pager: a two-column grid of MBAreaAdapter items with 5 dp spacing.
 * Loading is handed to a refresh listener that holds this fragment, and item clicks go to a
 * separate listener. The adapter exists from construction, so both listeners can reach it in any
 * order.
 */
package com.jr.android.ui.index.motherBody

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.mbarea.listeners.MBAreaFragmentItemClickListener
import app.ui.mbarea.listeners.MBAreaFragmentRefreshListener
import com.jr.android.ui.adapter.MBAreaAdapter
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import org.alnotia.utils.DensityUtils
import kotlinx.android.synthetic.main.fragment_dirt_oil.*
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

class MBAreaListFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {

    /**
     * Created with the fragment rather than in onInitLayout, so onBindListener can attach to it
     * whatever the callback order.
     */
    var adapter: MBAreaAdapter = MBAreaAdapter()
    override fun onResultLayoutResId() = R.layout.fragment_dirt_oil

    override fun onInitLayout() {
        rvXX.layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        // The 5 dp gap is converted to pixels and truncated to an int before being passed on.
        rvXX.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dip2px(
                    context!!,
                    5f
                ).toInt(),
                1
            )
        )
        rvXX.adapter = adapter

    }

    override fun start() {
        // Starts loading through the list's refresh mechanism. The listener receives this fragment
        // to fill the adapter.
        rvXX.refresh(MBAreaFragmentRefreshListener(this))
    }

    override fun onBindListener() {
        adapter.onItemClickListener = MBAreaFragmentItemClickListener(this)
    }

    override fun onInit() {
    }
}
