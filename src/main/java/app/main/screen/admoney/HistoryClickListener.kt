/*
 * Opens IncreaseRecordActivity with the argument 1 from the value page; the clicked view is not
 * used.
 */
package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.signinRedpacket.IncreaseRecordActivity
import com.jr.android.ui.valnefen.ValneFenActivity

/** The exchange history (the value-added records). */
class HistoryClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        IncreaseRecordActivity.action(activity, 1)
    }
}
