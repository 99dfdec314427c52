/*
 * Any tap opens the points detail screen through its action() starter, with the value page as
 * context.
 */
package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.signinRedpacket.IntegralDetailActivity
import com.jr.android.ui.valnefen.ValneFenActivity

/** Today's points: the points detail page. */
class TodayJfClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        IntegralDetailActivity.action(activity)
    }
}
