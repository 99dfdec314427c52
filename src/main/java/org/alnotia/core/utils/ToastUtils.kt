package org.alnotia.core.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.jr.android.App
import java.util.Calendar

/** Short toasts from anywhere (posted to the main thread). */
object ToastUtils {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun toast(msg: CharSequence?) {
        if (msg.isNullOrEmpty()) return
        val show = Runnable { Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else handler.post(show)
    }

    /** Millis of tomorrow at [hour]:00:00 (a countdown target that has already passed today). */
    @JvmStatic
    fun getMillisNextEarlyMorning(hour: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
