/*
 * Handles a tap on a city row in the area picker. It opens the next picker screen with the city
 * name, that city's area list and the current screen's "isGo" flag, which defaults to false.
 */
package app.setting.area

import android.view.View
import com.jr.android.model.AreaModel
import com.jr.android.ui.setting.area.SelectorAreaActivity2
import com.jr.android.ui.setting.area.SelectorAreaActivity3

class AreaCityClickListener(val activity: SelectorAreaActivity2): (View, Int, AreaModel.CityBean) -> Unit {

    override fun invoke(view: View, position: Int, itemData: AreaModel.CityBean) {
        // The cast needs areas to be an ArrayList at run time; any other List type throws
        // ClassCastException here.
        SelectorAreaActivity3.go(
            activity,
            itemData.city,
            itemData.areas as ArrayList<AreaModel.AreaBean>,
            activity.getParams("isGo", false)
        )
    }
}
