package app.main.ui.screen.web

import android.app.Activity
import android.view.View

/** Close: leaves the web page at once, whatever its history. */
class CloseClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
