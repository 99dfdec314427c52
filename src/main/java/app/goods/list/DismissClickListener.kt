/*
 * A click handler in function form that ignores the view and holder and closes its dialog.
 */
package app.goods.list

import android.app.Dialog
import android.view.View
import org.alnotia.viewHolder.ViewHolder

/** Closes [dialog]. */
class DismissClickListener(private val dialog: Dialog) : (View, ViewHolder) -> Unit {
    override fun invoke(view: View, holder: ViewHolder) {
        dialog.dismiss()
    }
}
