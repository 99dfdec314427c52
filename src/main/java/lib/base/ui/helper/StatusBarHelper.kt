package lib.base.ui.helper

import android.app.Activity
import org.alnotia.core.statusbar.StatusBarUtils

/** This screen's status bar: transparent, with dark icons when [light] is true. */
fun Activity.setLightStatusBar(light: Boolean) = StatusBarUtils.setLightStatusBar(this, light)
