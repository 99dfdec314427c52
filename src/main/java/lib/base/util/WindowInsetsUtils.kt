package lib.base.util

import android.app.Activity
import android.view.View
import org.alnotia.utils.ScreenUtils

/** Room for the status bar on screens whose content is drawn under it. */
object WindowInsetsUtils {

    /**
     * Moves the content of [toolbar] (a title bar at the top of the screen) below the status bar: its
     * top padding, and a fixed height, grow by the status bar height.
     */
    @JvmStatic
    fun setupFitsSystemWindowsFromToolbar(activity: Activity?, toolbar: View?) {
        if (activity == null || toolbar == null) return
        val statusHeight = ScreenUtils.getStatusHeight(activity)
        toolbar.setPadding(toolbar.paddingLeft, toolbar.paddingTop + statusHeight, toolbar.paddingRight, toolbar.paddingBottom)
        val lp = toolbar.layoutParams
        if (lp != null && lp.height > 0) {
            lp.height += statusHeight
            toolbar.layoutParams = lp
        }
    }
}
