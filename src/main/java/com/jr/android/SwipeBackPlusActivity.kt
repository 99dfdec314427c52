/*
 * Implements the edge swipe inside dispatchTouchEvent. A touch that starts in the left strip is
 * tracked, and while it moves right the content view's translationX follows the finger and the
 * move is kept from the children. tracking, downX and downY carry the gesture from ACTION_DOWN to
 * the release.
 */
package com.jr.android

import android.view.MotionEvent
import android.view.View

/**
 * A BaseActivity that can be closed by swiping right from the left edge: the page follows the finger and
 * the activity finishes when released past a third of the width; otherwise it slides back.
 */
abstract class SwipeBackPlusActivity : BaseActivity() {

    private var tracking = false
    private var downX = 0f
    private var downY = 0f

    private val page: View?
        get() = window?.decorView?.findViewById(android.R.id.content)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val page = page ?: return super.dispatchTouchEvent(ev)
        // This is 24 dp in pixels. At density 3.0 it is 72 px, so a down at x = 60 is tracked and
        // a down at x = 80 is not.
        val edge = EDGE_DP * resources.displayMetrics.density
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tracking = ev.x <= edge
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> if (tracking) {
                val dx = ev.x - downX
                // && binds tighter than ||. A leftward move, or a mostly vertical move before the
                // page has shifted, hands the gesture back to the children. Tracking stays on only
                // if the page is already shifted, and the page then keeps its offset until
                // release.
                if (dx < 0 || Math.abs(ev.y - downY) > Math.abs(dx) && page.translationX == 0f) {
                    tracking = page.translationX != 0f
                } else {
                    if (page.translationX == 0f) {
                        // On the first shift the children get a cancel copy of the event, so a
                        // press they began does not end as a click.
                        val cancel = MotionEvent.obtain(ev)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancel)
                        cancel.recycle()
                    }
                    page.translationX = dx
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (tracking) {
                tracking = false
                // On a 1080 px wide page, an ACTION_UP past 360 px finishes the activity. A cancel
                // or a shorter drag slides the page back.
                if (page.translationX > page.width / 3f && ev.actionMasked == MotionEvent.ACTION_UP) {
                    page.animate().translationX(page.width.toFloat()).setDuration(150).withEndAction {
                        finish()
                        overridePendingTransition(0, 0)
                    }.start()
                    return true
                }
                if (page.translationX != 0f) {
                    page.animate().translationX(0f).setDuration(150).start()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private companion object {
        const val EDGE_DP = 24f
    }
}
