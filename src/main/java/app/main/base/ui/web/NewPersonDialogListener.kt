package app.main.base.ui.web

import com.jr.android.ui.web.WebSpecialActivity
import org.alnotia.viewHolder.ViewHolder

/** The new-user gift panel's button ("选择城市"): leaves this page for the city choice behind it. */
class NewPersonDialogListener(private val activity: WebSpecialActivity) : (ViewHolder, Boolean) -> Unit {
    override fun invoke(holder: ViewHolder, isRight: Boolean) {
        activity.finish()
    }
}
