/*
 * A rounded track is drawn over the padded area, then a second rounded rectangle of the same
 * height, cut short at the progress fraction. Both values change only through setProgress, which
 * clamps them and redraws.
 */
package org.alnotia.core.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Rounded horizontal bar filled to progress / max. */
open class ProgressBarHorizontal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var progress = 0f
        private set
    var max = 100f
        private set
    var trackColor = Color.parseColor("#FFEEEEEE")
    var progressColor = Color.parseColor("#FFE5322D")

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /** A max of 0 or less shows an empty bar; progress is kept within 0..max. */
    @JvmOverloads
    fun setProgress(progress: Float, max: Float = this.max) {
        // If max is omitted, the current max is kept.
        this.max = max
        this.progress = if (max <= 0f) 0f else progress.coerceIn(0f, max)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (w <= 0 || h <= 0) return
        // Half the height as radius gives fully rounded ends.
        val radius = h / 2f
        rect.set(paddingLeft.toFloat(), paddingTop.toFloat(), (paddingLeft + w).toFloat(), (paddingTop + h).toFloat())
        paint.color = trackColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (max > 0f && progress > 0f) {
            // The right edge comes from the fraction. With w 200 and progress 30 of 100, the fill
            // ends 60 px after paddingLeft.
            rect.right = paddingLeft + w * (progress / max)
            paint.color = progressColor
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}
