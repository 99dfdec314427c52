/*
 * Wraps NotificationManager behind a small chained builder. Builder gathers the icon, texts and
 * progress on the "app_default" channel. action() creates that channel once on API 26+ and then
 * posts under the builder's id, and posting the same id again replaces the shown notification.
 * Call content before action, because a notification without a small icon is rejected by the
 * platform. cancel(id) removes the notification.
 */
package com.jr.android.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.jr.android.App

/** The app's notifications (the progress of the upgrade download): `Notify.Builder(id)....action()`, `Notify.cancel(id)`. */
object Notify {
    private const val CHANNEL_ID = "app_default"

    private val manager: NotificationManager
        get() = App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @JvmStatic
    fun cancel(id: Int) {
        manager.cancel(id)
    }

    /**
     * The id picks the notification slot, so repeated progress updates must reuse it.
     */
    class Builder(private val id: Int) {
        private val builder = NotificationCompat.Builder(App.instance, CHANNEL_ID)

        fun defaults(defaults: Int) = apply { builder.setDefaults(defaults) }

        fun ongoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }

        fun content(@DrawableRes icon: Int, title: CharSequence?, text: CharSequence?) = apply {
            builder.setSmallIcon(icon).setContentTitle(title).setContentText(text)
        }

        /**
         * For example, progress(100, 40, false) draws a 40% bar, while indeterminate true shows a
         * moving bar and ignores max and progress.
         */
        fun progress(max: Int, progress: Int, indeterminate: Boolean) = apply { builder.setProgress(max, progress, indeterminate) }

        /** Shows the notification, or updates the one shown under the same id. */
        fun action() {
            // After the first creation the lookup is non-null, so the channel is created only
            // once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
                // IMPORTANCE_LOW posts without sound, which suits repeated progress updates.
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_LOW))
            }
            manager.notify(id, builder.build())
        }
    }
}
