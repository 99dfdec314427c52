/*
 * Keeps the current filters and the last known position in public fields that the listener and
 * action classes read and change. OilListListener turns those fields into request parameters for
 * each page. start shows the refresh spinner and starts AMap location, with results going to
 * LocationCallback. check reloads only once a position is stored and otherwise starts locating
 * again. onDestroy stops and releases the location client.
 */
package com.jr.android.ui.oilPreferential

import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import app.api.endpoints.ApiUrls
import app.main.ViewIds
import app.oil.preferential.ConfirmClickListener
import app.oil.preferential.DistanceSelectCallback
import app.oil.preferential.LocationCallback
import app.oil.preferential.OilItemClickListener
import app.oil.preferential.OilNumSelectCallback
import app.oil.preferential.ResetTabsAction
import app.oil.preferential.ToggleDistanceAction
import com.amap.api.location.AMapLocation
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.OilPreferential
import com.jr.android.newModel.OilPreferentialModel
import com.jr.android.utils.AmapLocationUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX
import org.alnotia.http.HttpRequest

/**
 * Discounted fuel: the stations near the user's position (AMap), for one oil number, sorted by
 * distance or price (oil_card/oil_card_list); a station opens OilDetailActivity.
 */
class OilPreferentialActivity : BaseActivity() {

    /** 0 nearest first, 1 cheapest first. */
    var distanceSelect = 0
    /** 0 petrol, 1 diesel. */
    var oilGoodsSelect = 0
    /**
     * Sent as oil_no. It stays "92" until the popup picks another value, and the diesel entry uses
     * "0".
     */
    var oilNum = "92"
    /**
     * Null until a position is stored. check uses it to choose between locating and reloading, and
     * OilListListener sends 0.0 coordinates while it is null.
     */
    var location: AMapLocation? = null
    val oilAdapter = OilAdapter()

    override fun onResultLayoutResId(): Int = R.layout.activity_oil_preferential

    override fun onInitLayout() {
        val rvXX = findViewById<RecyclerViewXX>(ViewIds.rvXX)
        rvXX.adapter = oilAdapter
        // Registers OilListListener with the list, passing false as it stands; check later calls
        // refresh() without a listener.
        rvXX.refresh(OilListListener(this), false)
    }

    override fun onBindListener() {
        oilAdapter.setOnItemClickListener(OilItemClickListener(this))
        findViewById<View>(R.id.confirmTv).setOnClickListener(ConfirmClickListener(this))
        findViewById<TextView>(ViewIds.distanceTv).setOnClickListener { chooseDistance(it) }
        findViewById<TextView>(ViewIds.oilNumTv).setOnClickListener { chooseOilNum(it) }
    }

    /** Locates the user once; LocationCallback then loads the list. */
    override fun start() {
        // The spinner turns on before locating, so the wait for a position already shows as
        // loading.
        findViewById<RecyclerViewXX>(ViewIds.rvXX).isRefreshing = true
        AmapLocationUtils.start(this, LocationCallback(this))
    }

    /** Reloads the list with the current filters (once a position is known). */
    fun check() {
        // Without a position, a filter change restarts locating instead of requesting a list with
        // 0.0 coordinates.
        if (location == null) start() else findViewById<RecyclerViewXX>(ViewIds.rvXX).refresh()
    }

    private fun chooseDistance(anchor: View) {
        // The toggle action runs before the popup appears; dismissing the popup clears the
        // anchor's selected state.
        ToggleDistanceAction(this).toggleDistance()
        PopupMenu(this, anchor).apply {
            menu.add(0, 0, 0, "距离最近")
            menu.add(0, 1, 1, "价格最低")
            // Item ids 0 and 1 match distanceSelect's values and go straight to
            // DistanceSelectCallback. Returning true marks the click as handled.
            setOnMenuItemClickListener { DistanceSelectCallback(this@OilPreferentialActivity).invoke(it.itemId); true }
            setOnDismissListener { anchor.isSelected = false }
        }.show()
    }

    private fun chooseOilNum(anchor: View) {
        ResetTabsAction(this).toggleOilNum()
        // Pairs of (oil type, oil number), where each menu item id is the pair's index. For
        // example, id 3 gives (1, "0"), shown as "柴油 0#", and id 1 gives (0, "95"), shown as "汽油
        // 95#".
        val choices = listOf(0 to "92", 0 to "95", 0 to "98", 1 to "0")
        PopupMenu(this, anchor).apply {
            choices.forEachIndexed { i, (type, num) -> menu.add(0, i, i, (if (type == 0) "汽油 " else "柴油 ") + num + "#") }
            setOnMenuItemClickListener {
                // Looking up by itemId works because the ids were assigned 0 to 3 in list order.
                val (type, num) = choices[it.itemId]
                OilNumSelectCallback(this@OilPreferentialActivity).invoke(type, num)
                true
            }
            // Dismissing, by a choice or a tap outside, clears the anchor's selected state.
            setOnDismissListener { anchor.isSelected = false }
        }.show()
    }

    override fun onDestroy() {
        // Location is stopped and released before super.onDestroy, so no further positions reach
        // this activity once it is gone.
        AmapLocationUtils.stop()
        AmapLocationUtils.destory()
        super.onDestroy()
    }

    inner class OilAdapter : BaseAdapter<OilPreferential>(R.layout.item_oil_preferential) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: OilPreferential, viewType: Int) {
            // The logo gets a 10f corner radius. Null fields print as empty, so a null distance
            // shows just "km".
            holder.setImgUrlRoundRect(R.id.coverIv, itemData.logo ?: "", 10f)
                .setText(R.id.nameTv, itemData.name)
                .setText(R.id.addressTv, itemData.address)
                .setText(R.id.distanceTv, "${itemData.distance ?: ""}km")
                .setText(R.id.priceTv, "¥${itemData.price ?: ""}/L")
                .setText(R.id.officialPriceTv, "国标价 ¥${itemData.official_price ?: ""}")
                .setText(R.id.discountTv, "已降 ¥${itemData.discount ?: ""}")
        }
    }
}

/** The stations page by page, for the user's position and the chosen filters. */
class OilListListener(val activity: OilPreferentialActivity) : RecyclerViewX.OnBindListener<OilPreferentialModel>() {
    override fun url(): String = ApiUrls.oil_card

    override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        // oil_type is 0 or 1, sort is 0 for distance or 1 for price, and the coordinates fall back
        // to 0.0 when no position is known.
        val loc = activity.location
        builder.binder(activity)
            .addParams("latitude", loc?.latitude ?: 0.0)
            .addParams("longitude", loc?.longitude ?: 0.0)
            .addParams("oil_type", activity.oilGoodsSelect)
            .addParams("oil_no", activity.oilNum)
            .addParams("sort", activity.distanceSelect)
    }

    override fun onRefresh(data: OilPreferentialModel) {
        val list = data.data
        // A null or empty first page shows the empty state instead of setting rows.
        if (list.isNullOrEmpty()) activity.findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX.noData()
        else activity.oilAdapter.setNewData(list)
    }

    override fun onLoadMore(data: OilPreferentialModel) {
        val list = data.data
        val rv = activity.findViewById<RecyclerViewXX>(ViewIds.rvXX).recyclerViewX
        // An empty page ends paging. Otherwise the stations are appended and the page is marked
        // complete.
        if (list.isNullOrEmpty()) rv.loadMoreEnd() else {
            activity.oilAdapter.addData(list)
            rv.loadMoreComplete()
        }
    }
}
