/*
 * A click listener for the operation center that opens the area order screen from the given
 * activity, whichever view was clicked.
 */
package ui.user.operationcenter

import android.view.View
import com.jr.android.ui.areaOrder.AreaOrderActivity
import com.jr.android.ui.user.operationCenter.OperationCenterActivity

/**
 * 经营中心-区域商城订单 点击监听器
 */
class AreaOrderClickListener(
    val activity:OperationCenterActivity
):View.OnClickListener {
    override fun onClick(v: View?) {
        AreaOrderActivity.start(activity)
    }

}
