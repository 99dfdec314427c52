package com.jr.android.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs

/**
 * Shake detection for the shake-to-earn page: while shaking is on ([setStartYYY]), a strong enough
 * shake calls [onShake] (at most once a second).
 */
class YYYUtils(context: Context, private val onShake: () -> Any?) : SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private var started = false
    private var lastShake = 0L

    /** Starts listening to the accelerometer. */
    fun register() {
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    /** Turns shake handling on or off (the sensor stays registered). */
    fun setStartYYY(start: Boolean) {
        started = start
    }

    fun onDestroy() {
        started = false
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!started || event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        if (abs(x) < THRESHOLD && abs(y) < THRESHOLD && abs(z) < THRESHOLD) return
        val now = System.currentTimeMillis()
        if (now - lastShake < 1000) return
        lastShake = now
        onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        /** Acceleration (m/s², gravity included) on one axis that counts as a shake. */
        const val THRESHOLD = 17f
    }
}
