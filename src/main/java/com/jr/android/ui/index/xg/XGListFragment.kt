/*
 * Shows one flash-sale column's goods by time slot. onInit parses the "data" argument, and start
 * picks the slot whose hour has come, loads page 1 through ListLoader and adds one tab per slot; a
 * tab change swaps the slot and refreshes. ListLoader reads model, slot and page to build each
 * products/list request and writes page back from each reply, so these three fields are state
 * shared between the tabs and the loads. Rows go to open, which follows an advert's route or opens
 * the goods detail.
 */
package com.jr.android.ui.index.xg

import android.graphics.Paint
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.ViewIds
import app.ui.xg.listeners.XGBackClickListener
import app.ui.xg.listeners.XGRefreshListener
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.newModel.GoodsList
import com.jr.android.newModel.GoodsListModel
import com.jr.android.newModel.SpecialData
import com.jr.android.newModel.XGModel
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.utils.RouteUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter
import org.alnotia.http.HttpRequest
import org.alnotia.http.JsonUtils
import java.util.Calendar

/**
 * The time-slot sale of a flash-sale column (argument "data": the XGModel JSON): the slots as tabs,
 * the current one chosen first, and the goods of the chosen slot (products/list), paged.
 */
class XGListFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {

    /**
     * Null when the argument is missing or unparsable; the request then sends an empty column_id
     * and no tabs are added.
     */
    private var model: XGModel? = null
    /**
     * Its column_second_id goes into each request, and null sends "".
     */
    private var slot: SpecialData? = null
    /**
     * The page the next request asks for; a refresh resets it to 1.
     */
    private var page = 1

    val adapter = GoodsAdapter()

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.a04_fragment_xg_list

    override fun onInit() {
        // A missing argument is parsed as "".
        model = JsonUtils.jsonToClass(arguments?.getString("data") ?: "", XGModel::class.java)
    }

    override fun onInitLayout() {
        val rv = requireView().findViewById<RecyclerViewX>(ViewIds.recyclerView)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
    }

    override fun onBindListener() {
        requireView().findViewById<android.view.View>(R.id.backIv).setOnClickListener(XGBackClickListener(this))
        requireView().findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener(XGRefreshListener(this))
        // Every row, advert or goods, goes to open.
        adapter.onItemClick { _, _, item -> open(item) }
        requireView().findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab without a SpecialData tag sets slot to null, so the request sends an empty
                // column_second_id.
                slot = tab.tag as? SpecialData
                requireView().findViewById<RecyclerViewX>(ViewIds.recyclerView).refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun start() {
        val slots = model?.children.orEmpty()
        // For an empty slot list, getOrNull gives null.
        slot = slots.getOrNull(currentSlot(slots))
        requireView().findViewById<RecyclerViewX>(ViewIds.recyclerView).refresh(ListLoader())
        val tabLayout = requireView().findViewById<TabLayout>(ViewIds.tabLayout)
        val chosen = slot
        // Each tab carries its SpecialData as tag for the selection listener; only the tab
        // identical to the chosen slot is added selected.
        slots.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.name).setTag(it), it === chosen) }
    }

    /** The last slot whose starting hour ("10:00") has come; the first one before any. */
    private fun currentSlot(slots: List<SpecialData>): Int {
        // The device's local hour, 0..23.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        var index = 0
        slots.forEachIndexed { i, s ->
            val h = s.name?.takeWhile { it.isDigit() }?.toIntOrNull()
            // The leading digits of a name are its hour, and a name without them is skipped. Later
            // matches overwrite earlier ones, so the result is the last match in list order: with
            // "08:00", "10:00", "12:00" at 11 o'clock the index is 1, and at 7 o'clock it stays 0.
            if (h != null && h <= hour) index = i
        }
        return index
    }

    private fun open(item: GoodsList) {
        val ctx = activity ?: return
        // An advert opens its route only when route is non-null; a goods opens its detail with ""
        // for a missing site or goodsId.
        if (item.isAd == 1) item.route?.let { RouteUtils.navigation(ctx, it) }
        else GoodsDetailsActivity.action(ctx, item.site ?: "", item.goodsId ?: "")
    }

    private inner class ListLoader : RecyclerViewX.OnBindListener<GoodsListModel>() {
        override fun url(): String = "products/list"

        override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
            // A refresh starts again from page 1; a load-more keeps the page the last reply set.
            if (isRefresh) page = 1
            builder.binder(this@XGListFragment)
                    .addParams("column_id", model?.column_id ?: "")
                    .addParams("column_second_id", slot?.column_second_id ?: "")
                    .addParams("page", page)
        }

        override fun onRefresh(data: GoodsListModel) {
            // The next page comes from next_page when it parses, otherwise it counts up, so after
            // page 1 with no next_page it is 2.
            page = data.next_page?.toIntOrNull() ?: (page + 1)
            val list = data.data.orEmpty()
            // If the fragment's view is gone, the rows are not set, though page has already been
            // updated.
            val rv = view?.findViewById<RecyclerViewX>(ViewIds.recyclerView) ?: return
            if (list.isEmpty()) {
                // An empty first page clears the old rows before showing the empty state.
                adapter.setNewData(null)
                rv.noData()
            } else {
                adapter.setNewData(list.toMutableList())
            }
        }

        override fun onLoadMore(data: GoodsListModel) {
            page = data.next_page?.toIntOrNull() ?: (page + 1)
            val list = data.data.orEmpty()
            // An empty page ends load-more; otherwise its rows are appended.
            if (list.isEmpty()) view?.findViewById<RecyclerViewX>(ViewIds.recyclerView)?.loadMoreEnd() else adapter.addData(list)
        }

        override fun onEnd(isRefresh: Boolean, page: Int) {
            // Runs after refresh and load-more alike and stops the pull-to-refresh spinner.
            view?.findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout)?.isRefreshing = false
        }
    }

    /** A goods of the sale: picture, title, coupon, price and sales; or an advert. */
    class GoodsAdapter : BaseAdapter<GoodsList>(R.layout.item_xg_list_plus) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: GoodsList, viewType: Int) {
            // Advert rows show only the advert group and goods rows only the goods group; both are
            // set on every bind because holders are reused.
            holder.setVisible(R.id.advertGroup, itemData.isAd == 1)
            holder.setVisible(R.id.group, itemData.isAd != 1)
            if (itemData.isAd == 1) {
                holder.setText(R.id.advHintTv, itemData.name).setImgUrl(R.id.advIv, itemData.path)
                // Adverts show only their hint and image and skip the goods fields.
                return
            }
            // A null couponMoney, commission or monthSale shows as "0", and a null price as an
            // empty amount after "¥".
            holder.setImgUrl(R.id.coverIv, itemData.picLogo)
                    .setText(R.id.titleTv, itemData.title ?: "")
                    .setText(R.id.couponTv, "${itemData.couponMoney ?: "0"}元券")
                    .setText(R.id.couponNameTv, "${itemData.couponMoney ?: "0"}元券")
                    .setText(R.id.earnMoneyTv, "返利${itemData.commission ?: "0"}元")
                    .setText(R.id.priceTv, "¥${itemData.endPrice ?: ""}")
                    .setText(R.id.oldPriceTv, "¥${itemData.price ?: ""}")
                    .setText(R.id.numTv, "已抢${itemData.monthSale ?: "0"}件")
                    .setGone(R.id.rankTv, false)
            // Set on each bind so the original price is always struck through.
            holder.getView<TextView>(R.id.oldPriceTv).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }
}
