package lib.base.router.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.alnotia.http.JsonUtils
import java.io.Serializable

/**
 * Explicit navigation to a screen: `NavigationBuilder(ctx, X::class.java).addParams("k", v).navigation()`.
 * Values go into the intent extras with the matching putExtra overload; other objects go as JSON strings.
 * `navigation { resultCode, data -> }` starts the screen for a result through a headless fragment.
 */
class NavigationBuilder(private val context: Context?, private val clazz: Class<*>) {

    private val intent = Intent()

    @Suppress("UNCHECKED_CAST")
    fun addParams(key: String, value: Any?): NavigationBuilder {
        when (value) {
            null -> {}
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Array<*> -> if (value.isArrayOf<String>()) intent.putExtra(key, value as Array<String>)
                           else intent.putExtra(key, value.map { it?.let(::toText) }.toTypedArray())
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> intent.putExtra(key, toText(value))
        }
        return this
    }

    fun navigation() {
        navigation(null)
    }

    /** With a callback the target is started for a result; the callback gets (resultCode, data). */
    fun navigation(callback: ((Int, Intent?) -> Any?)?) {
        val ctx = context ?: run { Log.e(TAG, "no context to navigate to ${clazz.name}"); return }
        intent.setClass(ctx, clazz)
        if (callback != null && ctx is FragmentActivity && !ctx.supportFragmentManager.isStateSaved) {
            ResultFragment.start(ctx, intent, callback)
            return
        }
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    private fun toText(value: Any): String = value as? String ?: JsonUtils.parseToJson(value)

    /** Headless fragment that starts the target for a result and hands the result to the callback. */
    class ResultFragment : Fragment() {
        private var callback: ((Int, Intent?) -> Any?)? = null

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode != REQUEST_CODE) return
            val cb = callback
            callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            cb?.invoke(resultCode, data)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after process death: the callback is gone, so the fragment has no use.
            if (callback == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            private const val REQUEST_CODE = 0x4e42

            fun start(activity: FragmentActivity, intent: Intent, callback: (Int, Intent?) -> Any?) {
                val fragment = ResultFragment()
                fragment.callback = callback
                activity.supportFragmentManager.beginTransaction().add(fragment, "navigation:" + System.nanoTime()).commitNow()
                fragment.startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    companion object {
        private const val TAG = "NavigationBuilder"
    }
}
