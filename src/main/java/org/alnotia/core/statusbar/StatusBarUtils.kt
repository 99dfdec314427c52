package org.alnotia.core.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** The status bar of a screen. */
object StatusBarUtils {

    /**
     * Makes the status bar transparent over the screen's content (the screen keeps its own top
     * space, see WindowInsetsUtils) with dark icons when [light] is true, white icons otherwise.
     */
    @JvmStatic
    fun setLightStatusBar(activity: Activity?, light: Boolean) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        var flags = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        flags = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decor.systemUiVisibility = flags
    }
}
