/*
 * Keeps the custom tab views of a TabLayout in step with the income type on ShouYiActivity. When a
 * tab is unselected, its title is deselected and its indicator hidden. When a tab is selected, the
 * reverse happens, the title's Int tag is written to activity.type, and showIncome redraws from
 * the model the activity already holds.
 */
package app.income.tab

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.jr.android.ui.shouYi.ShouYiActivity
import com.jalvonia.www.R

class IncomeTabListener(private val activity: ShouYiActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.run {
            customView?.run {
                val titleTv = activity.getView<TextView>(R.id.titleTv, this)
                val indicatorTv = activity.getView<TextView>(R.id.indicatorTv, this)
                titleTv.isSelected = false
                indicatorTv.visibility = View.GONE
            }
        }
    }

    /**
     * Tabs without a custom view are skipped, so activity.type stays unchanged for them.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.run {
            customView?.run {
                val titleTv = activity.getView<TextView>(R.id.titleTv, this)
                val indicatorTv = activity.getView<TextView>(R.id.indicatorTv, this)
                titleTv.isSelected = true
                indicatorTv.visibility = View.VISIBLE
                // The title's tag must hold an Int, or this cast throws.
                activity.type = titleTv.tag as Int
                // 立马更新视图
                activity.model?.run {
                    activity.showIncome(this)
                }
            }
        }
    }
}
