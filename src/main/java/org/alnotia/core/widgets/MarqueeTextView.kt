/*
 * The marquee runs because the view is set to a single line, an unlimited repeat count and the
 * selected state, and it always reports itself as focused.
 */
package org.alnotia.core.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Single-line TextView that scrolls its text endlessly without needing focus (notices). */
open class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A value of -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
        isSelected = true
    }

    override fun isFocused(): Boolean = true
}
