package org.alnotia.utils

import android.content.Context
import android.content.res.Resources
import java.math.BigDecimal
import java.math.RoundingMode

/** Unit conversion and number display. */
object DensityUtils {

    /** dp to px (the system density when there is no context). */
    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Float =
        dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density

    /** The number with [scale] decimals, rounded half up: numberSplit(12.345) = "12.35", numberSplit(0.0, 1) = "0.0". */
    @JvmStatic
    @JvmOverloads
    fun numberSplit(value: Double, scale: Int = 2): String =
        if (value.isNaN() || value.isInfinite()) BigDecimal.ZERO.setScale(scale).toPlainString()
        else BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /** A phone number (or account) with its middle hidden: 13812345678 → 138****5678. */
    @JvmStatic
    fun mobileStar(text: String?): String {
        if (text == null || text.length < 7) return text ?: ""
        return text.substring(0, 3) + "****" + text.substring(text.length - 4)
    }
}
