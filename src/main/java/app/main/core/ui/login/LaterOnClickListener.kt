package app.main.core.ui.login

import android.view.View
import com.jr.android.ui.MainActivity
import com.jr.android.ui.login.BindInviteCodeActivity

/**
 * "Later": no inviter for now. A registration (type 1) goes on without an invite code; from the start (type 2)
 * the main screen opens; otherwise the screen closes without a result.
 */
class LaterOnClickListener(private val activity: BindInviteCodeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (activity.getType()) {
            1 -> activity.submit("")
            2 -> {
                MainActivity.action(activity)
                activity.finish()
            }
            else -> activity.finish()
        }
    }
}
