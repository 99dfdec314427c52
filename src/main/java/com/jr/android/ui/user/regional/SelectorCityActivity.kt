/*
 * Lists RegionalData entries, one row each showing its area text with 20 dp padding. action()
 * opens the screen with a title, a type and an area code. start() loads the list through
 * SelectorCityListCallback and sends item taps to SelectorCityItemClickHandler. "regional_area"
 * events go to SelectorCityFinishHandler. Pull-to-refresh is on and paging is off.
 */
package com.jr.android.ui.user.regional

import android.content.Context

import com.jr.android.newModel.RegionalData
import com.jalvonia.www.R

import app.feedback.EventBusManager
import org.alnotia.core.statusbar.StatusBarUtils
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.DensityUtils

import ui.user.regional.SelectorCityFinishHandler
import ui.user.regional.SelectorCityListCallback
import ui.user.regional.SelectorCityItemClickHandler

import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity

class SelectorCityActivity : QuickListActivity<RegionalData>() {

    companion object {
        fun action(context: Context, title: String, type: Int, areaCode: String) {
            // Each value goes in as a one-element array. The area code travels under the
            // "dataList" key, not a key of its own.
            NavigationBuilder(context, SelectorCityActivity::class.java)
                    .addParams("title", arrayOf(title))
                    .addParams("type", intArrayOf(type))
                    .addParams("dataList", arrayOf(areaCode))
                    .navigation()
        }
    }

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: RegionalData, viewType: Int) {
        holder.setText(R.id.contentTv, itemData.area)
    }

    override fun onResultItemResId(): Int {
        return R.layout.item_selector_area
    }

    override fun onResultItemPadding(position: Int): Float {
        // dip2px turns 20 dp into pixels for the screen density, so at density 3 each row gets 60
        // px.
        return DensityUtils.dip2px(this, 20f)
    }

    override fun start() {
        StatusBarUtils.setLightStatusBar(this, true)
        EventBusManager.addListener(this, SelectorCityFinishHandler(this), "regional_area")
        refresh(SelectorCityListCallback(this))
        onItemClick(SelectorCityItemClickHandler(this))
    }

    override val isPullRefreshEnable: Boolean = true
    /**
     * With paging off, the list holds only what a refresh returns.
     */
    override val isLoadMoreEnable: Boolean = false

}
