/*
 * Last step of the area picker: lists the districts passed as "data", and AreaItemClickListener
 * hands the tapped district to request(). Without isGo, the choice goes out as the "area" event
 * with province, city and area, and the screen finishes. With isGo, modifyUserInfo saves the three
 * names as the user's area, and AreaSaveCallback takes the reply.
 */
package com.jr.android.ui.setting.area

import android.content.Intent
import app.api.endpoints.ApiUrls
import app.feedback.EventBusManager
import app.setting.area.AreaItemClickListener
import app.setting.area.AreaSaveCallback
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.model.AreaModel
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.http.HttpRequest

/**
 * Area picker, step 3: the districts of the chosen city ("data"). With "isGo" the district becomes the user's
 * own area on the server (AreaSaveCallback); without it the choice only goes back to the form that asked
 * (an address) as the "area" event.
 */
class SelectorAreaActivity3 : QuickListActivity<AreaModel.AreaBean>() {

    companion object {
        /**
         * The city name becomes the title, or 选择区县 when it is null.
         */
        fun go(activity: BaseActivity, city: String?, areas: ArrayList<AreaModel.AreaBean>, isGo: Boolean) {
            NavigationBuilder(activity, SelectorAreaActivity3::class.java)
                .addParams("title", city ?: "选择区县")
                .addParams("data", areas)
                .addParams("isGo", isGo)
                .navigation()
        }
    }

    override val isPullRefreshEnable: Boolean = false

    override val isLoadMoreEnable: Boolean = false

    override fun onResultItemResId(): Int = R.layout.item_area

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: AreaModel.AreaBean, viewType: Int) {
        holder.setText(R.id.titleTv, itemData.area)
    }

    override fun start() {
        onItemClick(AreaItemClickListener(this))
        // As in step 2, a missing or mistyped "data" extra reaches setData as null.
        @Suppress("UNCHECKED_CAST")
        setData(getSerializable("data") as? ArrayList<AreaModel.AreaBean>)
    }

    fun request(area: AreaModel.AreaBean) {
        // isGo defaults to false, so a launch without the flag takes the event path. The event is
        // sent before finish(), so listeners still registered receive it.
        if (!getParams("isGo", false)) {
            EventBusManager.send(Intent().putExtra("province", area.province).putExtra("city", area.city)
                .putExtra("area", area.area), "area")
            finish()
            return
        }
        // The three names are sent exactly as the chosen AreaBean holds them.
        HttpRequest.RequestBuilder(ApiUrls.modifyUserInfo)
            .binder(this)
            .addParams("province", area.province)
            .addParams("city", area.city)
            .addParams("area", area.area)
            .enqueue(AreaSaveCallback(this, area))
    }
}
