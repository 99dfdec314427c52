/*
 * Binds a dialog's title and hint text and makes knownTv dismiss the dialog.
 */
package ui.vip

import android.app.Dialog
import org.alnotia.viewHolder.ViewHolder
import com.jalvonia.www.R

class ContentDialogBinder(private val title: String?, private val hint: String?) :
    (Dialog, ViewHolder) -> Unit {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        // Calling toString() on a null title or hint shows the text null rather than an empty
        // label.
        holder.setText(R.id.titleTv, title.toString())
            .setText(R.id.hintTv, hint.toString())
            .setOnClick(
                DialogDismissHandler(dialog),
                R.id.knownTv
            )
    }
}
