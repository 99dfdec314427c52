/*
 * Every touch is passed to a gesture detector before normal paging, so a single tap can be
 * reported without taking drags away from the pager. On a tap, the listener gets the adapter, the
 * current item index and the page child that lies under the touch point and also spans the
 * horizontal centre of the padded area. The nested factory supplies a page transformer that scales
 * and fades each page by its distance from the padded start.
 */
package org.alnotia.core.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** ViewPager that reports taps on its pages to an [OnItemClickListener] (banner cards). */
open class CompatViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(adapter: PagerAdapter, position: Int, itemView: View)
    }

    var onItemClickListener: OnItemClickListener? = null

    /**
     * The detector only watches events, and dispatchTouchEvent ignores what it returns, so swipes
     * still page as usual. A tap is reported only when a listener, an adapter and a centred page
     * under the point all exist.
     */
    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val listener = onItemClickListener ?: return false
            val pagerAdapter = adapter ?: return false
            val page = pageAt(e.x, e.y) ?: return false
            // The index passed is currentItem. pageAt accepts only the child that spans the
            // centre, so taps on neighbouring cards that show at the sides are not reported.
            listener.onItemClick(pagerAdapter, currentItem, page)
            return true
        }
    })

    /** The child of the current page under the point, if any. */
    private fun pageAt(x: Float, y: Float): View? {
        val hit = Rect()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.getHitRect(hit)
            // getHitRect uses content coordinates, which move as the pager scrolls. Subtracting
            // scrollX converts them to the coordinates of the touch point: a child at left 1080
            // with scrollX 1080 gets hit.left 0.
            hit.offset(-scrollX, 0)
            // This is the centre of the padded client area. With width 1080 and padding 100 on
            // each side it is 100 + 880 / 2 = 540.
            val centreX = paddingLeft + (width - paddingLeft - paddingRight) / 2
            if (hit.contains(x.toInt(), y.toInt()) && centreX >= hit.left && centreX < hit.right) return child
        }
        return null
    }

    /**
     * The detector sees each event before super, so it gets the whole down and up sequence even
     * while the pager is intercepting a drag.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        tapDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /** Page transformers for card-style pagers. */
    class TransformerFactory {
        /** Side pages fade to minAlpha and shrink to minScale; the centred page is full size. */
        inner class FlymePageTransformer(private val viewPager: ViewPager) : ViewPager.PageTransformer {
            private var minAlpha = 1f
            private var minScale = 1f

            /**
             * Returns this so it can be chained. The defaults of 1 leave pages unchanged.
             */
            fun scale(minAlpha: Float, minScale: Float): FlymePageTransformer {
                this.minAlpha = minAlpha
                this.minScale = minScale
                return this
            }

            override fun transformPage(page: View, position: Float) {
                // With padding (cards showing their neighbours) position is measured from the
                // padded client area.
                val offset = if (viewPager.measuredWidth > 0)
                    // The padded start as a fraction of the client width. Padding 100 with width
                    // 1080 gives 100 / 880 ≈ 0.114, which is the position of the centred page.
                    // coerceAtLeast(1) prevents division by zero.
                    viewPager.paddingLeft.toFloat() / (viewPager.measuredWidth - viewPager.paddingLeft - viewPager.paddingRight).coerceAtLeast(1)
                else 0f
                // Capped at 1, so pages further away stay at minScale and minAlpha. For example,
                // minScale 0.8 at distance 0.5 gives a scale of 0.9.
                val distance = abs(position - offset).coerceAtMost(1f)
                val scale = 1f - (1f - minScale) * distance
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = 1f - (1f - minAlpha) * distance
            }
        }

        companion object {
            /**
             * FlymePageTransformer is an inner class, so it is created from this shared factory:
             * TransformerFactory.instance.FlymePageTransformer(pager).
             */
            val instance: TransformerFactory by lazy { TransformerFactory() }
        }
    }
}
