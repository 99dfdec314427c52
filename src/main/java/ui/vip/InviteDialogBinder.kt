/*
 * Binds the invite dialog. It sets the invite count to "0" and gives the known and invite buttons
 * one shared handler built from this binder and the dialog.
 */
package ui.vip

import android.app.Dialog
import org.alnotia.viewHolder.ViewHolder
import com.jalvonia.www.R

class InviteDialogBinder(
    @JvmField val owner:GoldClickHandler
):Function2<Dialog,ViewHolder, Unit> {

    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setText(R.id.inviteNumTv,"0")
            .setOnClick(BindAliPayDialogClickHandler(this,dialog),R.id.knownTv, R.id.inviteTv)
    }

}
