package app.feedback

import android.content.Context
import android.widget.Toast
import com.jalvonia.www.R
import com.jr.android.App
import org.alnotia.viewHolder.ViewHolder

/**
 * The application's context, for feedback that has no screen at hand.
 */
object AppContext {
    val applicationContext: Context
        get() = App.instance.applicationContext
}

/**
 * Lets a custom toast fill its view before it is shown.
 */
typealias TOAST_VIEW_CREATED = (Toast, ViewHolder) -> Unit

/** The layouts of the feedback views, read from R. */
object ResLayout {
    val app_toast = R.layout.app_toast
}

/** The view ids of the feedback views, read from R. */
object ResId {
    val msgTv = R.id.msgTv
}
