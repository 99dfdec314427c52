/*
 * Shows one tab page as a two-column staggered grid of items and loads it through `FGTListLoader`
 * when the page starts. It implements `Laziable`, the marker used by `LazyFragmentPagerAdapter`.
 * Item clicks go to `FGTItemClickListener`, which holds this fragment.
 */
package com.jr.android.ui.index.findGoodThings

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.main.ViewIds
import app.ui.index.findgoodthings.FGTItemClickListener
import app.ui.index.findgoodthings.FGTListLoader
import com.jr.android.newModel.FGTListItem
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import org.alnotia.utils.DensityUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.RecyclerViewXX
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

class FGTListFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {

    var adapter = Adapter()

    override fun onBindListener() {
        adapter.setOnItemClickListener(FGTItemClickListener(this))
    }

    override fun onInit() {
    }

    override fun onInitLayout() {
        // `view!!` requires the fragment's view to exist already, so these steps must run after
        // the layout is inflated.
        view!!.findViewById<RecyclerViewXX>(ViewIds.rvXX).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The 10dp gap is converted to pixels and truncated to an Int, and the 2 matches the
        // layout manager's two spans.
        view!!.findViewById<RecyclerViewXX>(ViewIds.rvXX).addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(activity!!, 10f).toInt(), 2))
        view!!.findViewById<RecyclerViewXX>(ViewIds.rvXX).adapter = adapter

    }

    override fun onResultLayoutResId(): Int = R.layout.fragment_dirt_oil

    override fun start() {
        // Loading is handed to a loader that holds this fragment, and refresh starts it on the
        // list.
        view!!.findViewById<RecyclerViewXX>(ViewIds.rvXX).refresh(FGTListLoader(this))
    }

    /*---------------- BaseAdapter ----------------*/
    inner class Adapter : BaseAdapter<FGTListItem>(R.layout.item_fgt) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: FGTListItem, viewType: Int) {
            // Both groups are set on every bind, so a recycled holder always shows the item group
            // and hides the advert group, whatever state it had before.
            holder.setVisible(R.id.advertGroup, false)
            holder.setVisible(R.id.group, true)
            // The cover gets 10dp rounded corners, and the head image, item name and `talent_name`
            // fill the remaining views.
            holder.setImgUrlRoundRect(R.id.coverIv, itemData.image, DensityUtils.dip2px(mContext, 10f))
                    .setImgUrl(R.id.headIv, itemData.head_img)
                    .setText(R.id.titleTv, itemData.name)
                    .setText(R.id.nameTv, itemData.talent_name)
        }
    }

}
