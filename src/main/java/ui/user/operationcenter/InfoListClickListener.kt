/*
 * Opens the info list screen for the operation center's current info entry and passes its id.
 * While the activity's info is still null, the click does nothing.
 */
package ui.user.operationcenter

import android.view.View
import com.jr.android.ui.circle.item3.InfoListActivity
import com.jr.android.ui.user.operationCenter.OperationCenterActivity

class InfoListClickListener(val activity: OperationCenterActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val infoData = activity.info
        if (infoData!=null){
            activity.startActivity(InfoListActivity::class.java).addParams("id",
                infoData.id).navigation()
        }
    }

}
