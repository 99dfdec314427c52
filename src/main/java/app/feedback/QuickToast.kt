/*
 * Shows toasts through one shared QuickToast held by ToastHolder. The static helpers and
 * ToastBuilder set duration, gravity, offsets and layout, then build() attaches that builder to
 * the shared instance. show() captures the builder and posts work to the UI thread, where
 * ToastRunnable calls buildToast and shows the result. buildToast reuses the cached Toast and
 * ViewHolder while the layout id stored in the view tag matches, and otherwise inflates the layout
 * again. Builder calls are synchronized on the shared instance, and the posted work reapplies its
 * captured builder in case another builder was attached in between.
 */
package app.feedback

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import org.alnotia.async.DelayExecutor
import org.alnotia.viewHolder.ViewHolder

class QuickToast {

    companion object {
        /**
         * 长时间
         */
        fun showLong(msg: CharSequence) {
            ToastBuilder()
                .duration(Toast.LENGTH_LONG)
                .show(msg)
        }

        /**
         * 长时间
         */
        fun showLong(@StringRes msg: Int) {
            ToastBuilder()
                .duration(Toast.LENGTH_LONG)
                .show(AppContext.applicationContext.getString(msg))
        }

        /**
         * 短时间
         */
        fun show(msg: CharSequence) {
            ToastBuilder()
                .show(msg)
        }

        /**
         * 短时间
         */
        fun show(@StringRes msg: Int) {
            ToastBuilder()
                .show(AppContext.applicationContext.getString(msg))
        }
    }

    /**
     * Defaults to a short duration at the bottom, raised 200 px, using the default layout.
     */
    class ToastBuilder(@LayoutRes var resId: Int = ResLayout.app_toast) {
        internal var duration: Int = Toast.LENGTH_SHORT
        internal var gravity: Int = Gravity.BOTTOM
        internal var xOffset: Int = 0
        internal var yOffset: Int = 200
        internal val isDefault by lazy { resId == ResLayout.app_toast }

        fun duration(duration: Int): ToastBuilder {
            this.duration = duration
            return this
        }

        /**
         * Omitted offsets reset to 0, so gravity(Gravity.BOTTOM) drops the default yOffset of 200.
         */
        fun gravity(gravity: Int, xOffset: Int = 0, yOffset: Int = 0): ToastBuilder {
            this.gravity = gravity
            this.xOffset = xOffset
            this.yOffset = yOffset
            return this
        }


        fun show(msg: CharSequence) {
            synchronized(ToastHolder.INSTANCE) { build().show(msg, null) }
        }

        /**
         * Shows an empty message; the listener receives the Toast and ViewHolder to fill a custom
         * layout.
         */
        fun show(listener: TOAST_VIEW_CREATED) {
            synchronized(ToastHolder.INSTANCE) { build().show("", listener) }
        }

        /**
         * Builds without showing, on the calling thread.
         */
        fun create(msg: String, listener: TOAST_VIEW_CREATED): Toast {
            return synchronized(ToastHolder.INSTANCE) { build().buildToast(msg, listener) }
        }

        /**
         * Every builder returns the same shared instance, so the last builder attached is the one
         * used.
         */
        fun build(): QuickToast {
            val toast = ToastHolder.INSTANCE
            toast.setupToast(this)
            return toast
        }
    }

    private var toast: Toast? = null

    private var viewHolder: ViewHolder? = null

    private lateinit var builder: ToastBuilder


    private fun setupToast(builder: ToastBuilder): QuickToast {
        this.builder = builder
        return this
    }

    fun show(msg: CharSequence, listener: TOAST_VIEW_CREATED?) {
        // Captured now so that a later build() cannot change the settings this posted show uses.
        val current = this.builder
        DelayExecutor.runOnUiThread(Runnable {
            synchronized(this@QuickToast) {
                setupToast(current)
                ToastRunnable(this@QuickToast, msg, listener).run()
            }
        })
    }

    fun buildToast(msg: CharSequence, listener: TOAST_VIEW_CREATED?): Toast {
        // Recreates the toast when its view was inflated from a different layout id.
        if (toast == null ||
            toast?.view?.tag != builder.resId) {
            toast = Toast(AppContext.applicationContext)
            toast?.view = ensureViewHolder().itemView
        }
        // Only the default layout is filled with msgTv here; custom layouts are filled through the
        // listener.
        if (builder.isDefault) {
            ensureViewHolder().setText(ResId.msgTv, msg)
        }
        toast?.run {
            // The listener runs first, so the builder's duration and gravity override any it sets.
            listener?.invoke(this, ensureViewHolder())
            this.duration = builder.duration
            this.setGravity(builder.gravity, builder.xOffset, builder.yOffset)
        }
        return toast!!
    }

    private fun ensureViewHolder(): ViewHolder {
        // The inflated view is tagged with its layout id, so a builder with another resId forces a
        // new inflation.
        if (viewHolder === null ||
            viewHolder?.itemView?.tag != builder.resId) {
            val inflater =
                AppContext.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemView = inflater.inflate(builder.resId, null)
            itemView.tag = builder.resId
            viewHolder = ViewHolder(itemView)
        }
        return viewHolder!!
    }


    /**
     * Holds the single shared QuickToast, created when ToastHolder is first accessed.
     */
    private class ToastHolder {
        companion object {
            val INSTANCE = QuickToast()
        }
    }


}


/**
 * Posted body that builds or reuses the toast, then shows it.
 */
private class ToastRunnable(
    private val quickToast: QuickToast,
    private val msg: CharSequence,
    private val listener: TOAST_VIEW_CREATED?,
) : Runnable {
    override fun run() {
        quickToast.buildToast(msg, listener).show()
    }

}
