package app.main.ui.screen.web

import android.view.View
import com.jr.android.ui.web.WebHDActivity

/** The reload icon: reloads the page. */
class RefreshClickListener(private val activity: WebHDActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.start(activity.baseUrl, true)
    }
}
