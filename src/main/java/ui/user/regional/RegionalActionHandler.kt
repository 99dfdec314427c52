/*
 * Handles actions for the regional partner screen, each given as a name and an Intent. The area
 * action stores the RegionalData from the intent's "data" extra on the activity and fills the
 * area, price and type views. The finish action marks the cached user as a city area manager,
 * saves the user, closes the screen and opens the operation center. Every branch returns false,
 * including unknown actions.
 */
package ui.user.regional

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.main.ViewIds
import com.jr.android.App
import com.jr.android.newModel.RegionalData
import com.jr.android.ui.user.operationCenter.OperationCenterActivity
import com.jr.android.ui.user.regional.RegionalPartnerActivity

/**
 * 区域合伙人 Action处理
 */
class RegionalActionHandler(
    val activity: RegionalPartnerActivity
):Function2<String,Intent, Boolean> {

    override fun invoke(action: String, intent: Intent): Boolean {
        when(action){
            "regional_area"->{
                activity.regionalData= intent.getSerializableExtra("data") as RegionalData
                activity.run {
                    if (regionalData!=null){
                        findViewById<TextView>(ViewIds.areaTv).text = regionalData!!.area
                        // The money group is shown only once area data has arrived.
                        findViewById<Group>(ViewIds.moneyGroup).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.unitDayTv).text=regionalData!!.every_price
                        findViewById<TextView>(ViewIds.moneyTv).text=regionalData!!.end_price
                        findViewById<TextView>(ViewIds.oldMoneyTv).text=regionalData!!.old_price
                        findViewById<TextView>(ViewIds.areaNameTv).text=regionalData!!.type_name
                    }
                }
                return false
            }
            "regional_area_finish"->{
                // If the user info has no data, the flag is skipped, but the info is still saved.
                App.instance.userInfo().data?.is_city_area_manager="1"
                App.instance.saveUserInfo()
                activity.finish()
                OperationCenterActivity.action(activity)
                return false
            }
        }
        return false
    }

}
