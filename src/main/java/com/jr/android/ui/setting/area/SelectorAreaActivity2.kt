/*
 * Second step of the area picker: lists the cities of the province chosen before, passed as the
 * "data" extra. AreaCityClickListener handles a tap. The "area" event, sent once a district is
 * chosen, reaches AreaSelect2FinishHandler for as long as this screen is registered.
 */
package com.jr.android.ui.setting.area

import app.feedback.EventBusManager
import app.setting.area.AreaCityClickListener
import app.setting.area.AreaSelect2FinishHandler
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.model.AreaModel
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity

/** Area picker, step 2: the cities of the chosen province ("data"); "isGo" is handed on to step 3. */
class SelectorAreaActivity2 : QuickListActivity<AreaModel.CityBean>() {

    companion object {
        /**
         * The province name becomes the title, or 选择城市 when it is null. The isGo flag is passed
         * along unchanged for step 3.
         */
        fun go(activity: BaseActivity, province: String?, citys: ArrayList<AreaModel.CityBean>, isGo: Boolean) {
            NavigationBuilder(activity, SelectorAreaActivity2::class.java)
                .addParams("title", province ?: "选择城市")
                .addParams("data", citys)
                .addParams("isGo", isGo)
                .navigation()
        }
    }

    override val isPullRefreshEnable: Boolean = false

    override val isLoadMoreEnable: Boolean = false

    override fun onResultItemResId(): Int = R.layout.item_area

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: AreaModel.CityBean, viewType: Int) {
        holder.setText(R.id.titleTv, itemData.city)
    }

    override fun onInit() {
        EventBusManager.addListener(this, AreaSelect2FinishHandler(this), "area")
    }

    override fun start() {
        onItemClick(AreaCityClickListener(this))
        // The safe cast gives null when the "data" extra is missing or of another type, and that
        // null is what setData receives.
        @Suppress("UNCHECKED_CAST")
        setData(getSerializable("data") as? ArrayList<AreaModel.CityBean>)
    }
}
