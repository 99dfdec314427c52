package app.feedback

import android.content.Context
import android.content.SharedPreferences
import com.jr.android.App

/** The user's stored values (SharedPreferences): `getValue(key, default)` / `putValue(key, value)`. */
object AppUserPrefs {
    private const val NAME = "app_user_prefs"

    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** The stored value, or [default] when the key is absent or holds another type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T): T {
        val stored = prefs.all[key] ?: return default
        return when {
            default == null -> stored as T
            default is Double && stored is String -> (stored.toDoubleOrNull() ?: default) as T
            default!!::class.javaObjectType.isInstance(stored) -> stored as T
            else -> default
        }
    }

    /** Stores a String/Int/Long/Boolean/Float (Double and other values as text); null removes the key. */
    fun putValue(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
