/*
 * Gets one position fix from the Android LocationManager. checkGps reports whether the GPS or
 * network provider is switched on. start picks a provider and checks permission, then either
 * returns a cached fix or requests a single update on the main looper and starts a 15 s timer.
 * Both the fix and the timer call the listener's finish, and the shared done flag lets only the
 * first of them reach the callback.
 */
package com.jr.android.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.jr.android.App

/** One position fix from the system location service. */
object LocationUtils {

    /**
     * 15_000 ms means the fix is abandoned with null after 15 s.
     */
    private const val TIMEOUT_MS = 15_000L

    /**
     * The service is looked up again on each access, and the safe cast yields null when no
     * LocationManager comes back.
     */
    private val manager: LocationManager?
        get() = App.instance.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    /** True when positioning (GPS or network) is switched on. */
    @JvmStatic
    fun checkGps(): Boolean {
        val lm = manager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Gives [callback] one position on the main thread: the last known one when [useLastKnown] and there
     * is one, else a new fix; null without permission, provider or fix within 15 s.
     */
    @JvmStatic
    @JvmOverloads
    @SuppressLint("MissingPermission")
    fun start(useLastKnown: Boolean = true, callback: (Location?) -> Any?) {
        val lm = manager
        val provider = lm?.let { pickProvider(it) }
        // A missing service, provider or permission answers null at once on the caller's thread,
        // and no timer is started.
        if (lm == null || provider == null || !hasPermission()) {
            callback(null)
            return
        }
        if (useLastKnown) {
            // The provider's cached fix is used at whatever age it has, and no fresh request is
            // made.
            val last = lm.getLastKnownLocation(provider)
            if (last != null) {
                callback(last)
                return
            }
        }
        val handler = Handler(Looper.getMainLooper())
        // The listener and the timer both run on the main looper, so this flag is read and set
        // without contention.
        var done = false
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) = finish(location)
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}

            fun finish(location: Location?) {
                if (done) return
                done = true
                // removeUpdates also runs on the timeout path, which drops the pending single
                // request.
                lm.removeUpdates(this)
                callback(location)
            }
        }
        @Suppress("DEPRECATION")
        lm.requestSingleUpdate(provider, listener, Looper.getMainLooper())
        // This timer is not cancelled when a fix arrives. When it fires later, finish sees done
        // and returns.
        handler.postDelayed({ listener.finish(null) }, TIMEOUT_MS)
    }

    /**
     * GPS wins only when it is on and either the API level is 31 or higher or fine permission is
     * granted. On API 29 with only coarse permission and both providers on, the result is the
     * network provider.
     */
    private fun pickProvider(lm: LocationManager): String? = when {
        lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(App.instance, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) -> LocationManager.GPS_PROVIDER
        lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
        else -> null
    }

    /**
     * Either fine or coarse permission is enough to proceed.
     */
    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(App.instance, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(App.instance, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
