/*
 * Draws a round-capped 270° arc in the largest square that fits centred inside the padding. It
 * rotates the arc by the clock and asks for another frame after each draw while the view is
 * visible.
 */
package org.alnotia.core.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/** Indeterminate spinner: an arc turning once a second while the view is shown. */
open class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var barColor = Color.WHITE
    /**
     * Stroke width in pixels is 3 dp, so 3 px at density 1 and 9 px at density 3.
     */
    var barWidth = 3 * resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (size <= 0) return
        val half = barWidth / 2
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        // Inset by half the stroke so the stroke stays inside the square; a 60 px square with a 9
        // px stroke spans 4.5 to 55.5 from its corner.
        oval.set(left + half, top + half, left + size - half, top + size - half)
        paint.color = barColor
        paint.strokeWidth = barWidth
        // Start angle comes from the clock: 250 ms into the second gives 90°, so one turn takes
        // 1000 ms.
        val angle = (SystemClock.uptimeMillis() % 1000) * 360f / 1000
        canvas.drawArc(oval, angle, 270f, false, paint)
        if (visibility == VISIBLE) postInvalidateOnAnimation()
    }
}
