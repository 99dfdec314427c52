package org.alnotia.widget.panel

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.jalvonia.www.R
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.viewHolder.ViewHolder

/**
 * Confirm panel: a title, a message and one or two buttons.
 * `ActivityPanel(ctx).default_("text").setBtnRight("OK").setBtnLeft("Later").show { holder, isRight -> }`.
 * The callback gets true for the right button, false for the left one; either closes the panel.
 * Without setBtnLeft (or default_) only the right button shows. After show the settings start afresh,
 * so one instance can be reused for different questions.
 */
class ActivityPanel(private val context: Context?) {

    private var title: CharSequence = ""
    private var content: CharSequence = ""
    private var btnLeft: CharSequence? = null
    private var btnRight: CharSequence = DEFAULT_RIGHT
    private var blockBack = false
    private var cancelTouchOutside = true
    private var showListener: DialogInterface.OnShowListener? = null

    /** The usual question: default title, the given message, and a cancel button on the left. */
    fun default_(content: CharSequence) = apply {
        title = DEFAULT_TITLE
        this.content = content
        btnLeft = DEFAULT_LEFT
    }

    /** Kotlin spelling of [default_]. */
    fun default(content: CharSequence) = default_(content)

    fun setTitle(title: CharSequence) = apply { this.title = title }

    fun setContent(content: CharSequence) = apply { this.content = content }

    fun setBtnLeft(text: CharSequence) = apply { btnLeft = text }

    fun setBtnRight(text: CharSequence) = apply { btnRight = text }

    /** true: the back key does not close the panel. */
    fun setBlockBack(block: Boolean) = apply { blockBack = block }

    fun setCancelTouchOutSide(cancel: Boolean) = apply { cancelTouchOutside = cancel }

    fun showListener(listener: DialogInterface.OnShowListener) = apply { showListener = listener }

    @JvmOverloads
    fun show(callback: ((ViewHolder, Boolean) -> Any?)? = null) {
        val ctx = context ?: return
        val title = title
        val content = content
        val left = btnLeft
        val right = btnRight
        val onShow = showListener
        val blockBack = blockBack
        val cancelTouchOutside = cancelTouchOutside
        reset()
        SearchDialogBuilder(ctx, R.layout.app_dialog_panel)
                .size((ctx.resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .animStyle(R.style.dialogAnimScale)
                .blockBackKey(blockBack)
                .canceledOnTouchOutside(cancelTouchOutside)
                .onInit { dialog, holder ->
                    holder.setText(R.id.titleTv, title)
                            .setVisibility(if (title.isEmpty()) View.GONE else View.VISIBLE, R.id.titleTv)
                            .setText(R.id.contentTv, content)
                            .setText(R.id.rightBtn, right)
                            .setText(R.id.leftBtn, left)
                            .setVisibility(if (left == null) View.GONE else View.VISIBLE, R.id.leftBtn)
                            .setOnClick({ v: View, h: ViewHolder ->
                                dialog.dismiss()
                                callback?.invoke(h, v.id == R.id.rightBtn)
                            }, R.id.leftBtn, R.id.rightBtn)
                    if (onShow != null) dialog.setOnShowListener(onShow)
                }
                .show()
    }

    private fun reset() {
        title = ""
        content = ""
        btnLeft = null
        btnRight = DEFAULT_RIGHT
        blockBack = false
        cancelTouchOutside = true
        showListener = null
    }

    private companion object {
        const val DEFAULT_TITLE = "温馨提示"
        const val DEFAULT_LEFT = "取消"
        const val DEFAULT_RIGHT = "确定"
    }
}
