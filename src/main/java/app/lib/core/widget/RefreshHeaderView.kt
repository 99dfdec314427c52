/*
 * Pull-to-refresh header built in code: a horizontal row with a hidden 20dp spinner and a gray
 * hint, centered in the header. onStateChanged maps the layout's refresh states onto the hint text
 * and spinner visibility. onFinish shows the outcome and asks the layout to hold it for 300 ms.
 */
package app.lib.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The app's pull-to-refresh header: a spinner and a hint that follows the pull. */
class RefreshHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val progress = ProgressBar(context)
    private val hint = TextView(context)

    init {
        val dp = resources.displayMetrics.density
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Padding is 14dp top and bottom, converted with the screen density, so a density of 3
            // gives 42px.
            val pad = (14 * dp).toInt()
            setPadding(0, pad, 0, pad)
        }
        progress.visibility = View.GONE
        row.addView(progress, LinearLayout.LayoutParams((20 * dp).toInt(), (20 * dp).toInt()).apply { marginEnd = (8 * dp).toInt() })
        hint.setTextColor(Color.GRAY)
        hint.textSize = 13f
        hint.text = "下拉刷新"
        row.addView(hint)
        // LayoutParams here is RelativeLayout's, since addRule exists only there, and that is what
        // lets CENTER_IN_PARENT center the row.
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            // Going back to idle, or pulling while still below the trigger, hides the spinner and
            // restores the pull hint.
            RefreshState.None, RefreshState.PullDownToRefresh -> {
                progress.visibility = View.GONE
                hint.text = "下拉刷新"
            }
            RefreshState.ReleaseToRefresh -> hint.text = "释放立即刷新"
            // Both refreshing states show the spinner; any other state leaves the row as it was.
            RefreshState.Refreshing, RefreshState.RefreshReleased -> {
                progress.visibility = View.VISIBLE
                hint.text = "正在刷新..."
            }
            else -> {}
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        progress.visibility = View.GONE
        hint.text = if (success) "刷新完成" else "刷新失败"
        // The layout keeps the finished text visible for 300 ms before it closes the header.
        return 300
    }
}
