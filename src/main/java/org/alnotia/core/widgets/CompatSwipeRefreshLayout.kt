package org.alnotia.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * SwipeRefreshLayout that leaves sideways drags to its children (a ViewPager or a horizontal list
 * inside) and, tied to an AppBarLayout, pulls only while the bar is fully expanded.
 */
open class CompatSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var sideways = false
    private var appBarExpanded = true

    /** Enables the pull only while the app bar is fully expanded. */
    fun setupAppBarLayout(appBarLayout: AppBarLayout) {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarExpanded = verticalOffset >= 0
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                sideways = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (sideways) return false
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                if (dx > touchSlop && dx > dy) {
                    sideways = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> sideways = false
        }
        if (!appBarExpanded && !isRefreshing) return false
        return super.onInterceptTouchEvent(ev)
    }
}
