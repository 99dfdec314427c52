/*
 * Starts the sign-in red packet screen from the value page; the clicked view is not used.
 */
package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity
import com.jr.android.ui.valnefen.ValneFenActivity

/** 签到: the daily sign-in red packet page. */
class QdClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SigninRedpacketActivity.action(activity)
    }
}
