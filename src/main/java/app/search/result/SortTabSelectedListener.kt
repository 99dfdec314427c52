/*
 * Turns taps on the sort tab row into order_by, sort and coupon values on searchModel. Each tab's
 * tag holds its state: null before tab 0 is first chosen, 0 after being unselected, and mostly 1
 * after being selected; reselecting flips it to choose the direction. Positions 1 and 2 sort by
 * sale and price, and position 3 toggles the coupon filter. Position 0 posts a popup runnable to
 * the divider view instead of reloading. onTabUnselected resets the tag to 0, which makes the next
 * selection behave as a fresh one.
 */
package app.search.result

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.orhanobut.logger.Logger
import app.main.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jr.android.ui.searchResult.SearchResultActivity
import com.jalvonia.www.R

class SortTabSelectedListener constructor(@JvmField val activity: SearchResultActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab == null) return
        Logger.e("onTabReselected:tag:" + tab.tag + " " + tab.position)
        // At position 0, tag 1 posts the popup runnable to run on a later main-thread pass. Tag 0
        // there only sets 1, so the next reselect opens the popup.
        if (tab.tag != null && tab.tag == 1 && tab.position == 0) {
            // The let skips the popup when the divider view is not found.
            activity.findViewById<View>(ViewIds.dividerView)?.let {
                it.post(SortPopupShower(this))
            }
        } else {
            if (tab.tag == 0 && tab.position == 0) {
                tab.tag = 1
            } else {
                (tab.customView as TextView).let {
                    // Tag 0 is the descending or coupon-off state, so a reselect switches to
                    // ascending or coupon-on and stores 1; tag 1 does the reverse. For example,
                    // selecting the sale tab gives sale asc with tag 1, a reselect gives sale desc
                    // with tag 0, and another reselect gives asc again.
                    when (tab.tag as Int) {
                        0 -> {
                            tab.tag = 1
                            // The coupon tab clears order_by and sort and sets coupon to 1 or 0,
                            // so the filter applies without any ordering.
                            if (tab.position == 3) {
                                it.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_coupon_select,
                                    0
                                )
                                activity.searchModel!!.coupon = "1"
                                activity.searchModel!!.order_by = ""
                                activity.searchModel!!.sort = ""
                            } else {
                                // Any position here other than 1 and 3 is handled as the price
                                // tab.
                                if (tab.position == 1) {
                                    it.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.ic_arrow_up_plus,
                                        0
                                    )
                                    activity.searchModel!!.order_by = "sale"
                                    activity.searchModel!!.sort = "asc"
                                    activity.searchModel!!.coupon = "0"
                                } else {
                                    it.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.ic_arrow_up_plus,
                                        0
                                    )
                                    activity.searchModel!!.order_by = "price"
                                    activity.searchModel!!.sort = "asc"
                                    activity.searchModel!!.coupon = "0"
                                }
                            }
                        }
                        1 -> {
                            tab.tag = 0
                            if (tab.position == 3) {
                                it.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_coupon_normal,
                                    0
                                )
                                activity.searchModel!!.coupon = "0"
                                activity.searchModel!!.order_by = ""
                                activity.searchModel!!.sort = ""

                            } else {
                                if (tab.position == 1) {
                                    it.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.ic_arrow_down_plus,
                                        0
                                    )
                                    activity.searchModel!!.order_by = "sale"
                                    activity.searchModel!!.sort = "desc"
                                    activity.searchModel!!.coupon = "0"
                                } else {
                                    it.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.ic_arrow_down_plus,
                                        0
                                    )
                                    activity.searchModel!!.order_by = "price"
                                    activity.searchModel!!.sort = "desc"
                                    activity.searchModel!!.coupon = "0"
                                }
                            }
                        }
                    }
                }
                // Every direction or coupon toggle reloads, while the tab 0 branches above do not.
                activity.refreshData()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

        if (tab == null) return
        Logger.e("onTabUnselected:tag:" + tab.tag + " " + tab.position)
        // Resetting the tag to 0 makes a later selection of tab 0 take the popup branch instead of
        // the first-selection branch, which needs null.
        tab.tag = 0

        var resourceId = 0
        val titleTextView = tab.customView as TextView
        titleTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        // Positions beyond 3 return before any icon is set, so only the typeface changes.
        when (tab.position) {
            0 -> resourceId = R.drawable.ic_arrow_down
            1, 2 -> resourceId = R.drawable.ic_arrow_up_down
            3 -> resourceId = R.drawable.ic_coupon_normal
            else -> return
        }
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

        if (tab == null) return

        val titleTextView = tab.customView as TextView
        titleTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        var resourceId = 0
        // The icons show the state a fresh selection starts in: an up arrow for ascending sale and
        // price, and the selected coupon icon for tab 3.
        if (tab.position == 2 || tab.position == 1) {
            resourceId = R.drawable.ic_arrow_up_plus
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0)
        } else {
            if (tab.position == 0) {
                resourceId = R.drawable.ic_arrow_down
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0)
            } else {
                if (tab.position == 3) {
                    resourceId = R.drawable.ic_coupon_select
                    titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0)
                }
            }
        }

        // When tab 0 comes back after an unselect, it stores 1 and posts SortPopupShowRefresher
        // instead of changing searchModel itself.
        if (tab.tag == 0 && tab.position == 0) {
            tab.tag = 1
            activity.findViewById<View>(ViewIds.dividerView)?.let {
                it.post(SortPopupShowRefresher(this))
            }
        } else {
            // The first selection of tab 0 sends no order_by and takes the sort direction from
            // compositeSelect as the sort popup does (0 gives asc, otherwise desc). It does not
            // call refreshData here.
            if (tab.tag == null && tab.position == 0) {
                tab.tag = 0
                activity.searchModel!!.coupon = "0"
                if (activity.compositeSelect == 0) {
                    activity.searchModel!!.order_by = ""
                    activity.searchModel!!.sort = "asc"
                } else {
                    activity.searchModel!!.order_by = ""
                    activity.searchModel!!.sort = "desc"
                }
            } else {
                // Positions 1 and 2 always start ascending when selected, whatever direction they
                // had before being unselected.
                tab.tag = 1
                when (tab.position) {
                    1 -> {
                        activity.searchModel!!.order_by = "sale"
                        activity.searchModel!!.sort = "asc"
                        activity.searchModel!!.coupon = "0"
                    }
                    2 -> {
                        activity.searchModel!!.order_by = "price"
                        activity.searchModel!!.sort = "asc"
                        activity.searchModel!!.coupon = "0"
                    }
                    3 -> {
                        activity.searchModel!!.coupon = "1"
                        activity.searchModel!!.order_by = ""
                        activity.searchModel!!.sort = ""
                    }
                }
                activity.refreshData()
            }
        }
    }
}
