/*
 * The platform's clear icon is shown as the end compound drawable while the field has focus and
 * text, and a touch that lifts over the icon empties the field. Text and focus listeners recompute
 * the icon. The touch handler finds the icon by reading back whatever end drawable is currently
 * set.
 */
package org.alnotia.core.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/** EditText with a clear button at its end while it has focus and text. */
open class EditTextClear @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearDrawable: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.mutate()?.apply {
            // The size comes from textSize at construction time, so 42 px text gives a 50 px icon,
            // and later text-size changes do not resize it. Explicit bounds are needed because the
            // relative setter below does not use intrinsic bounds.
            val size = (textSize * 1.2f).toInt()
            setBounds(0, 0, size, size)
        }

    /** The text as a String, never null. */
    val textStr: String
        get() = text?.toString() ?: ""

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearButton()
        })
        setOnFocusChangeListener { _, _ -> updateClearButton() }
    }

    private fun updateClearButton() {
        val show = isFocused && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        // Keeps the start, top and bottom drawables and replaces only the end one.
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearDrawable else null, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val end = compoundDrawablesRelative[2]
        if (end != null && event.action == MotionEvent.ACTION_UP) {
            // In right-to-left layouts the end is on the left. With paddingEnd 16 and a 50 px
            // icon, a lift at x < 66 clears the text.
            val onButton = if (layoutDirection == LAYOUT_DIRECTION_RTL) event.x < paddingEnd + end.bounds.width()
            else event.x > width - paddingEnd - end.bounds.width()
            if (onButton) {
                // Clearing triggers afterTextChanged, which hides the icon. Returning true keeps
                // super from handling this up event.
                setText("")
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
