/*
 * A full track circle is drawn first, then a progress arc on top with the same stroke paint,
 * inside the largest square that fits the padded area. Setting max or progress redraws the view.
 * Progress is clamped against the max in effect when progress is set.
 */
package org.alnotia.core.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Ring filled clockwise from the top to progress / max. */
open class ProgressBarCircle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var max = 100
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0
        set(value) {
            // maxOf handles a negative max: with max -5, any progress becomes 0.
            field = value.coerceIn(0, maxOf(max, 0))
            invalidate()
        }
    var ringWidth = 4 * resources.displayMetrics.density
    var trackColor = Color.parseColor("#33FFFFFF")
    var progressColor = Color.WHITE

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (size <= 0) return
        val half = ringWidth / 2
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        // The oval is inset by half the stroke so the ring stays inside the square: size 100 with
        // ringWidth 8 gives an oval from 4 to 96.
        oval.set(left + half, top + half, left + size - half, top + size - half)
        paint.strokeWidth = ringWidth
        paint.color = trackColor
        canvas.drawArc(oval, 0f, 360f, false, paint)
        if (max > 0) {
            paint.color = progressColor
            // -90 starts the arc at the top. Progress 25 of 100 sweeps 360 * 25 / 100 = 90
            // degrees.
            canvas.drawArc(oval, -90f, 360f * progress / max, false, paint)
        }
    }
}
