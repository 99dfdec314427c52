/*
 * Binds one task's dialog. Title, description and "+gold积分" come from the task, and the close icon
 * dismisses. The confirm button is relabelled and disabled when the task is finished; otherwise
 * its tap goes to DialogSelectAction.
 */
package app.signin.increase

import android.app.Dialog
import android.view.View
import com.jalvonia.www.R
import com.jr.android.newModel.SigninRedpacketData
import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity
import org.alnotia.viewHolder.ViewHolder

/** Fills the dialog of one task (what it is, what it pays); "去完成" hands it to the page. */
class DialogBindAction(
    @JvmField val host: SigninRedpacketActivity,
    @JvmField val item: SigninRedpacketData.Task,
    @JvmField val data: SigninRedpacketData
) : (Dialog, ViewHolder) -> Unit {

    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setText(R.id.titleTv, item.title)
            .setText(R.id.contentTv, item.desc)
            .setText(R.id.valueTv, "+${item.gold}积分")
            .setText(R.id.confirmTv, if (item.is_finish == 1) "今日已完成" else "去完成")
            .setOnClick({ _, _ -> dialog.dismiss() }, R.id.closeIv)
        // Only is_finish equal to 1 counts as done; 0 or any other value leaves the button
        // enabled.
        holder.getView<View>(R.id.confirmTv)?.isEnabled = item.is_finish != 1
        // DialogSelectAction gets this binder (host, task and page data), the holder and the
        // dialog, so it can act on the page and close the dialog.
        holder.setOnClick(DialogSelectAction(this, holder, dialog), R.id.confirmTv)
    }
}
