package org.alnotia.utils

import android.content.Context
import android.content.res.Resources

/** Screen metrics. */
object ScreenUtils {

    /** Screen width in px. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = res(context).displayMetrics.widthPixels

    /** Status bar height in px (0 when the system declares none). */
    @JvmStatic
    fun getStatusHeight(context: Context?): Int {
        val resources = res(context)
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    private fun res(context: Context?): Resources = context?.resources ?: Resources.getSystem()
}
