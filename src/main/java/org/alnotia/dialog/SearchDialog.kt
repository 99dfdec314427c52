package org.alnotia.dialog

import android.app.Dialog
import java.lang.ref.WeakReference

/**
 * Keeps the dialog that SearchDialogBuilder showed last, so a click handler that has no reference to it
 * can close it: `SearchDialog.dismiss()`.
 */
object SearchDialog {

    private var current: WeakReference<Dialog>? = null

    @JvmStatic
    fun attach(dialog: Dialog) {
        current = WeakReference(dialog)
    }

    /** Dismisses the last shown dialog if it is still showing. */
    @JvmStatic
    fun dismiss() {
        val dialog = current?.get() ?: return
        current = null
        if (dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e: IllegalArgumentException) {
                // its window was already detached together with the activity
            }
        }
    }
}
