package com.jr.android.ui.setting.area

import app.feedback.EventBusManager
import app.setting.area.AreaFileLoader
import app.setting.area.AreaProvinceClickListener
import app.setting.area.AreaSelect1FinishHandler
import com.jalvonia.www.R
import com.jr.android.model.AreaModel
import org.alnotia.async.DelayExecutor
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity

/**
 * Area picker, step 1: the provinces of the bundled area file (assets/area.json, read by AreaFileLoader).
 * It closes when an area has been chosen further on (the "area" event).
 */
class SelectorAreaActivity1 : QuickListActivity<AreaModel.ProvinceBean>() {

    companion object {
        /** The asset with the province / city / district tree. */
        const val AREA_FILE = "area.json"
    }

    override val isPullRefreshEnable: Boolean = false

    override val isLoadMoreEnable: Boolean = false

    override fun onResultItemResId(): Int = R.layout.item_area

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: AreaModel.ProvinceBean, viewType: Int) {
        holder.setText(R.id.titleTv, itemData.province)
    }

    override fun onInit() {
        EventBusManager.addListener(this, AreaSelect1FinishHandler(this), "area")
    }

    override fun start() {
        onItemClick(AreaProvinceClickListener(this))
        DelayExecutor.action(AreaFileLoader(this, AREA_FILE, this, this))
    }
}
