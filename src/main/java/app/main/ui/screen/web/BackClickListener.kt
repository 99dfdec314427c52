package app.main.ui.screen.web

import android.view.View
import com.jr.android.ui.web.WebHDActivity

/** Back: one page back in the web view, or leaves when there is none (onBackPressed). */
class BackClickListener(private val activity: WebHDActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
