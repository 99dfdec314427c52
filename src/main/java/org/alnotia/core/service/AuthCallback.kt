package org.alnotia.core.service

import android.content.Context

/** Handler of an authorisation route ("AuthTB"): `auth(ctx, "tb")`. */
interface AuthCallback {
    fun auth(context: Context, type: String)
}
