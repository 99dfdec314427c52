/*
 * Supplies the system notification service, fetched again from the application context on each
 * invocation.
 */
package app.feedback

import android.app.NotificationManager
import android.content.Context

object NotificationManagerProvider : () -> NotificationManager {
    override fun invoke(): NotificationManager {
        return AppContext.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

}
