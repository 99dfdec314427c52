package app.main.base.ui.web

import android.view.View
import com.jr.android.ui.web.WebSpecialActivity

/** Back: one page back in the web view, or leaves when there is none (onBackPressed). */
class BackClickListener(private val activity: WebSpecialActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
