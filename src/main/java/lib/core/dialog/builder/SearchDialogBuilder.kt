package lib.core.dialog.builder

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.jalvonia.www.R
import org.alnotia.dialog.SearchDialog
import org.alnotia.viewHolder.ViewHolder

/**
 * Shows a layout as a dialog: `SearchDialogBuilder(ctx, R.layout.x).size(w, h).onInit { d, h -> }.show { d, h -> }`.
 * The binders get the dialog and a ViewHolder over the layout; onInit runs before the dialog is shown,
 * the show binder right after. Sizes are pixels or ViewGroup.LayoutParams.MATCH_PARENT/WRAP_CONTENT.
 */
class SearchDialogBuilder @JvmOverloads constructor(
        private val context: Context,
        @LayoutRes private val layoutId: Int,
        @StyleRes private val themeResId: Int = R.style.appTheme_Dialog
) {
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var gravity = Gravity.CENTER
    private var animStyle = 0
    private var canceledOnTouchOutside = true
    private var blockBackKey = false
    private var padding: IntArray? = null
    private var initBinder: ((Dialog, ViewHolder) -> Any?)? = null
    private var dismissListener: ((DialogInterface) -> Any?)? = null

    fun size(width: Int, height: Int) = apply { this.width = width; this.height = height }

    fun gravity(gravity: Int) = apply { this.gravity = gravity }

    fun animStyle(@StyleRes style: Int) = apply { this.animStyle = style }

    fun canceledOnTouchOutside(cancel: Boolean) = apply { this.canceledOnTouchOutside = cancel }

    /** true: the back key does not close the dialog. */
    fun blockBackKey(block: Boolean) = apply { this.blockBackKey = block }

    /** Padding of the dialog window's decor, in pixels. */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = apply { padding = intArrayOf(left, top, right, bottom) }

    fun onInit(binder: (Dialog, ViewHolder) -> Any?) = apply { this.initBinder = binder }

    fun onDismiss(listener: (DialogInterface) -> Any?) = apply { this.dismissListener = listener }

    /** Builds and shows the dialog; returns null when the activity is already finishing. */
    @JvmOverloads
    fun show(binder: ((Dialog, ViewHolder) -> Any?)? = null): Dialog? {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return null
        val dialog = Dialog(context, themeResId)
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        val holder = ViewHolder(view)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (blockBackKey) {
            dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
        dismissListener?.let { listener -> dialog.setOnDismissListener { listener(it) } }
        dialog.window?.let { window ->
            padding?.let { window.decorView.setPadding(it[0], it[1], it[2], it[3]) }
            window.setLayout(width, height)
            window.setGravity(gravity)
            if (animStyle != 0) window.setWindowAnimations(animStyle)
        }
        initBinder?.invoke(dialog, holder)
        dialog.show()
        SearchDialog.attach(dialog)
        binder?.invoke(dialog, holder)
        return dialog
    }
}
