package org.alnotia.utils

import java.util.Locale

/** Data amounts for display. */
object FlowUtils {

    /** An amount given in bits as B/KB/MB/GB, e.g. flow(8 * 1536.0) = "1.50KB". */
    @JvmStatic
    fun flow(bits: Double): String {
        var value = maxOf(bits, 0.0) / 8
        val units = arrayOf("B", "KB", "MB", "GB")
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "${value.toLong()}B" else String.format(Locale.US, "%.2f%s", value, units[unit])
    }
}
