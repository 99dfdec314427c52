/*
 * Shows VipGoldDetail records as a vertical list in a RecyclerViewXX and serves as a page in
 * GoldFrozenActivity's pager. onInit attaches the layout manager and the inner Adapter, and start
 * then refreshes the list through GoldFrozenLoader. Laziable marks the page for
 * LazyFragmentPagerAdapter.
 */
package com.jr.android.ui.vip

import androidx.recyclerview.widget.LinearLayoutManager

import app.main.ViewIds
import ui.vip.GoldFrozenLoader
import com.jr.android.newModel.VipGoldDetail
import com.jalvonia.www.R

import org.alnotia.utils.DensityUtils

import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.RecyclerViewXX
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

class GoldFrozenListFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {

    /**
     * Created along with the fragment, so onInit attaches this same instance.
     */
    var adapter = Adapter()

    override fun onBindListener() {

    }

    override fun onInit() {
        view!!.findViewById<RecyclerViewXX>(ViewIds.rvXX).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerViewXX>(ViewIds.rvXX).adapter = adapter
    }

    override fun onInitLayout() {

    }

    override fun onResultLayoutResId(): Int {
        return R.layout.fragment_gold_frozen_list
    }

    override fun start() {
        // Relies on onInit having already set the adapter on this same RecyclerViewXX; the loader
        // receives this fragment.
        view!!.findViewById<RecyclerViewXX>(ViewIds.rvXX).refresh(GoldFrozenLoader(this))
    }


    inner class Adapter : org.alnotia.core.base.BaseAdapter<VipGoldDetail>(R.layout.item_vip_gold_record) {

        override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: VipGoldDetail, viewType: Int) {
            // A string template is used, so a null remarks shows as the text null; num gets a plus
            // sign in front, so 5 becomes +5.
            holder.setText(R.id.titleTv, "${itemData.remarks}")
                .setText(R.id.timeTv, itemData.created_at)
                .setText(R.id.priceTv, "+" + itemData.num)
        }

        /**
         * Every position gets the same margin: 10dp converted to pixels for the screen density, so
         * about 30 px at density 3.
         */
        override fun onResultMargin(position: Int): Float {
            return DensityUtils.dip2px(context, 10f)
        }
    }
}
