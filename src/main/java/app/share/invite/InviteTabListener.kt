/*
 * Switches the invite share page between groups of ShareInvite2 content as tabs change. An
 * unselected tab loses its bold text and hides its indicator. The selected tab does the opposite,
 * then uses its title's Int tag as an index into invite.list and passes that group's items to the
 * activity's shareFragment.
 */
package app.share.invite

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.jr.android.newModel.ShareInvite2
import com.jr.android.ui.share.ShareActivity
import com.jalvonia.www.R
import com.orhanobut.logger.Logger

class InviteTabListener(private val invite: ShareInvite2, private val activity: ShareActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.run {
            customView?.run {
                val titleTv = activity.getView<TextView>(R.id.titleTv, this)
                val indicatorTv = activity.getView<TextView>(R.id.indicatorTv, this)
                indicatorTv.visibility = View.GONE
                titleTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.run {
            customView?.run {
                val titleTv = activity.getView<TextView>(R.id.titleTv, this)
                val indicatorTv = activity.getView<TextView>(R.id.indicatorTv, this)
                indicatorTv.visibility = View.VISIBLE
                titleTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // The tag must be an Int within invite.list's bounds, or the cast or the list
                // lookup throws.
                val index = titleTv.tag as Int
                Logger.e("index:$index")
                val list = invite.list[index].list.toMutableList()
                activity.shareFragment.setDataList(list)
                // An empty list stays on page 0, a one-item list is set to 1, and longer lists
                // open on their second page.
                activity.shareFragment.viewPager.currentItem = if (list.size < 2) list.size else 1
            }
        }
    }
}
