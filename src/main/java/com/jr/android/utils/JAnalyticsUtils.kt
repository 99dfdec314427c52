/*
 * Sends a count event to JAnalytics with the application context, skipping null or empty event ids
 * and attaching extMap, which is empty by default.
 */
package com.jr.android.utils

import cn.jiguang.analytics.android.api.CountEvent
import cn.jiguang.analytics.android.api.Event
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import com.jr.android.App
import org.alnotia.utils.text.StringUtils

object JAnalyticsUtils {

    fun countEvent(eventId: String?, extMap: Map<String, String> = emptyMap()) {
        if (StringUtils.isEmpty(eventId))
            return

        val event: Event = CountEvent().setEventId(eventId).addExtMap(extMap)
        JAnalyticsInterface.onEvent(App.instance, event)
    }
}
