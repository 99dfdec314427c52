package org.alnotia.core.base

import android.os.Bundle

/** Reads the extras that NavigationBuilder puts, for BaseActivity.getParams and BaseFragment.getParams. */
object IntentParams {

    /**
     * The value under [key], or [default] when it is missing. An array gives its first element (callers
     * wrap single values in arrays); a value of another type than [default] is converted when it can be.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> read(extras: Bundle?, key: String, default: T): T {
        var value: Any? = extras?.get(key) ?: return default
        if (default !is Array<*> && default !is IntArray && default !is LongArray && default !is FloatArray && default !is DoubleArray && default !is BooleanArray && default !is List<*>) value = firstOf(value)
        if (value == null) return default
        val converted: Any? = when (default) {
            is String -> value as? String ?: value.toString()
            is Int -> (value as? Number)?.toInt() ?: value.toString().trim().toIntOrNull()
            is Long -> (value as? Number)?.toLong() ?: value.toString().trim().toLongOrNull()
            is Float -> (value as? Number)?.toFloat() ?: value.toString().trim().toFloatOrNull()
            is Double -> (value as? Number)?.toDouble() ?: value.toString().trim().toDoubleOrNull()
            is Boolean -> value as? Boolean ?: value.toString().trim().toBooleanStrictOrNull()
            else -> value
        }
        return (converted ?: default) as T
    }

    private fun firstOf(value: Any?): Any? = when (value) {
        is Array<*> -> value.firstOrNull()
        is IntArray -> value.firstOrNull()
        is LongArray -> value.firstOrNull()
        is FloatArray -> value.firstOrNull()
        is DoubleArray -> value.firstOrNull()
        is BooleanArray -> value.firstOrNull()
        is List<*> -> value.firstOrNull()
        else -> value
    }
}
