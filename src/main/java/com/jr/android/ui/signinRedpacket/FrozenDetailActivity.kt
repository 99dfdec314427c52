/*
 * A paged list of frozen-gold entries. action passes the title, and start sets a divider and
 * refreshes through FrozenListCallback. That callback uses ApiUrls.frozen_gold_list and sends a
 * refresh to setData and each further page to addData.
 */
package com.jr.android.ui.signinRedpacket

import android.content.Context
import android.graphics.Color
import app.api.endpoints.ApiUrls
import com.jalvonia.www.R
import com.jr.android.newModel.VipGoldDetail
import com.jr.android.newModel.VipGoldDetailModel
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.widgets.RecyclerViewX

/** The frozen gold of the integral screen, line by line (earn_gold_coins/get_frozen_gold). */
class FrozenDetailActivity : QuickListActivity<VipGoldDetail>() {

    companion object {
        fun action(context: Context) {
            NavigationBuilder(context, FrozenDetailActivity::class.java)
                .addParams("title", "冻结明细")
                .navigation()
        }
    }

    override fun onResultItemResId(): Int = R.layout.item_increase_record

    /**
     * remarks, created_at and num are shown as given, with no sign or formatting added.
     */
    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: VipGoldDetail, viewType: Int) {
        holder.setText(R.id.titleTv, itemData.remarks)
            .setText(R.id.timeTv, itemData.created_at)
            .setText(R.id.priceTv, itemData.num)
    }

    override fun start() {
        setupDividerLine(Color.parseColor("#ECECEC"))
        refresh(FrozenListCallback(this))
    }

    /**
     * The class is nested and private, not inner, so it reaches setData and addData only through
     * the activity passed to it.
     */
    private class FrozenListCallback(val activity: FrozenDetailActivity) : RecyclerViewX.OnBindListener<VipGoldDetailModel>() {
        override fun url(): String = ApiUrls.frozen_gold_list

        override fun onRefresh(data: VipGoldDetailModel) = activity.setData(data.data)

        override fun onLoadMore(data: VipGoldDetailModel) = activity.addData(data.data)
    }
}
