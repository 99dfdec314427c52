/*
 * Handles a tap on a province row in the area picker. It opens the city screen with the province
 * name, that province's city list and the "isGo" flag read from the current screen, defaulting to
 * false.
 */
package app.setting.area

import android.view.View
import com.jr.android.model.AreaModel
import com.jr.android.ui.setting.area.SelectorAreaActivity1
import com.jr.android.ui.setting.area.SelectorAreaActivity2

class AreaProvinceClickListener(val activity: SelectorAreaActivity1): (View, Int, AreaModel.ProvinceBean) -> Unit {

    override fun invoke(view: View, position: Int, itemData: AreaModel.ProvinceBean) {
        // The cast needs citys to be an ArrayList at run time, or the tap throws
        // ClassCastException before any screen opens.
        SelectorAreaActivity2.go(
            activity,
            itemData.province,
            itemData.citys as ArrayList<AreaModel.CityBean>,
            activity.getParams("isGo", false)
        )
    }
}
