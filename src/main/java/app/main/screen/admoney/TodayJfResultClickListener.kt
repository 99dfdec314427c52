package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.signinRedpacket.ValueAddCenterActivity
import com.jr.android.ui.valnefen.ValneFenActivity

/** Today's exchange result: the value-added centre, where points become yuanbao. */
class TodayJfResultClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ValueAddCenterActivity.action(activity)
    }
}
