package com.jr.android.utils

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/** Positioning through AMap (one high-accuracy fix with address). */
object AmapLocationUtils {

    private var client: AMapLocationClient? = null

    /** Starts positioning; [callback] gets each result (errorCode 0 = success). Call [stop] and [destory] when done. */
    @JvmStatic
    fun start(context: Context, callback: (AMapLocation) -> Any?) {
        destory()
        val option = AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setOnceLocation(true)
                .setNeedAddress(true)
        client = AMapLocationClient(context.applicationContext).apply {
            setLocationOption(option)
            setLocationListener { callback(it) }
            startLocation()
        }
    }

    @JvmStatic
    fun stop() {
        client?.stopLocation()
    }

    /** Releases the AMap client. */
    @JvmStatic
    fun destory() {
        client?.onDestroy()
        client = null
    }
}
