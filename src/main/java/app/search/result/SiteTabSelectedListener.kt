/*
 * Styles the site tabs and switches the search site. The selected tab's TextView tag holds the
 * site value, which is written to searchModel before refreshData reloads; unselecting restores the
 * normal look.
 */
package app.search.result

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.jr.android.ui.searchResult.SearchResultActivity
import com.jalvonia.www.R

class SiteTabSelectedListener constructor(private val activity: SearchResultActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val textView = tab.customView as TextView
        textView.setBackgroundResource(R.drawable.bg_tab_normal)
        textView.setTextColor(Color.parseColor("#666666"))
    }

    /**
     * Reselecting a site tab changes nothing and does not reload.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val textView = tab.customView as TextView
        textView.setBackgroundResource(R.drawable.bg_tab_select)
        textView.setTextColor(ContextCompat.getColor(activity, R.color.white))
        activity.searchModel!!.site = textView.tag.toString()
        activity.refreshData()
    }
}
