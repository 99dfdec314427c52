/*
 * Handles the inviteTv tap in the gold dialog. It parses the binder's level_id as an integer and
 * asks for a gold payment for that level, with FinishAndNotifyFunction as the callback.
 */
package app.ui.withdraw

import android.view.View
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R
import org.alnotia.viewHolder.ViewHolder

class InviteClickListener(val binder: GoldDialogBinder):(View,ViewHolder)->Unit{
    override fun invoke(view: View, holder: ViewHolder) {
        when(view.id){
            R.id.inviteTv -> {
                val level_id = binder.levelInfo?.level_id?.toIntOrNull()
                // "007" is sent as "7"; a null or non-numeric level_id sends no payment.
                if (level_id != null) HttpRequestUtils.payGold(level_id.toString(),FinishAndNotifyFunction(this))
            }
        }
    }
}
