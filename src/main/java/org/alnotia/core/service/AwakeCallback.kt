package org.alnotia.core.service

import android.content.Context
import app.res.core.route.RouteInfo

/** Handler of an "AWake" route (opens another app or converts a link); found through RouteRequest(path).navigationObj(). */
interface AwakeCallback {
    fun aWake(context: Context, model: RouteInfo)
}
