/*
 * Shows the user's points log as a paged list. onInitLayout gives the recycler view a vertical
 * layout manager, 10dp item spacing and the activity's adapter. start() then calls refresh with a
 * GoldDetailLoader, which loads ApiUrls.gold_detail. Its onRefresh and onLoadMore either write
 * pages into that same adapter or report no data or the end of the list. Four header views share
 * one click handler, and an event listener keyed to this activity is added in onInit.
 */
package com.jr.android.ui.signinRedpacket

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jr.android.BaseActivity
import app.api.endpoints.ApiUrls
import app.signin.increase.IntegralDetailActionHandler
import app.signin.increase.IntegralDetailClickHandler
import com.jr.android.newModel.VipGoldDetail
import com.jr.android.newModel.VipGoldDetailModel
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import app.feedback.EventBusManager
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.DensityUtils
import lib.base.util.WindowInsetsUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

class IntegralDetailActivity : BaseActivity() {

    override fun onResultLayoutResId() = R.layout.activity_gold_detail
    override val isUsingBaseLayout = false

    companion object {
        fun action(context: Context) {
            NavigationBuilder(context, IntegralDetailActivity::class.java)
                    .navigation()
        }
    }

    /**
     * One adapter for the activity's lifetime, shared by the recycler view and the loader
     * callbacks; replacing it would break the link between them, since the loader writes pages
     * into this field.
     */
    private var adapter =  Adapter()

    override fun onBindListener() {
        // onClick registers a single IntegralDetailClickHandler instance for all four ids.
        onClick(IntegralDetailClickHandler(this), R.id.freezeNumCard, R.id.backIv, R.id.playRuleTv, R.id.withdrawTv)
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewXX>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@IntegralDetailActivity, LinearLayoutManager.VERTICAL, false)
            // dip2px returns a Float that toInt truncates, so at density 2.75 the 10dp spacing is
            // 27.5, giving 27 px.
            addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(this@IntegralDetailActivity, 10f).toInt(), 0))
            // Inside run, a bare `adapter` is the RecyclerView's own property, so the qualified
            // name is needed to read the activity's field.
            adapter = this@IntegralDetailActivity.adapter
        }
    }

    override fun start() {
        findViewById<RecyclerViewXX>(R.id.recyclerView).refresh(GoldDetailLoader())
    }




    override fun onInit() {
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, findViewById<ConstraintLayout>(R.id.titleContainer))
        // A bound Alipay account opens the withdraw screen; a withdrawal reruns start(), which
        // refreshes the list. The listener is keyed to this activity.
        EventBusManager.addListener(this, IntegralDetailActionHandler(this), "bind_alipay_success", "withdraw_cash")
    }

    /** The user's points log, a page at a time. */
    private inner class GoldDetailLoader : RecyclerViewX.OnBindListener<VipGoldDetailModel>() {
        override fun url(): String = ApiUrls.gold_detail

        override fun onRefresh(data: VipGoldDetailModel) {
            // On an empty or null first page, setNewData is not called, so the adapter's items are
            // not replaced there; noData is shown instead.
            if (data.data.isNullOrEmpty()) findViewById<RecyclerViewXX>(R.id.recyclerView).recyclerViewX.noData() else adapter.setNewData(data.data)
        }

        override fun onLoadMore(data: VipGoldDetailModel) {
            // An empty or null page calls loadMoreEnd; otherwise the page is appended after the
            // rows already shown.
            if (data.data.isNullOrEmpty()) findViewById<RecyclerViewXX>(R.id.recyclerView).loadMoreEnd() else adapter.addData(data.data)
        }
    }

    inner class Adapter() : BaseAdapter<VipGoldDetail>(R.layout.item_increase_record) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: VipGoldDetail, viewType: Int) {
            // toString on a null remarks or num yields the text "null" rather than throwing.
            holder.setText(R.id.titleTv, itemData.remarks.toString())
                    .setText(R.id.timeTv, itemData.created_at)
                    .setText(R.id.priceTv, itemData.num.toString())
        }

        override fun onResultMarginTop(position: Int): Float {
            // Each row gets a 1dp top margin, converted to pixels with the adapter's context.
            return DensityUtils.dip2px(context, 1f)
        }
    }
}
