/*
 * Drives the paged fans list of FansListPlusActivity, differing from FansListCallback only in how
 * fansSelect maps to invalid_flag. params builds each request from the activity's keyword, filters
 * and tab type; onRefresh replaces the list and updates the count line; onLoadMore appends a page.
 * All three share the page counter, which params resets to 1 on refresh.
 */
package app.fans.detail

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.main.ViewIds
import com.jr.android.model.FansModel
import com.jr.android.ui.fans.FansListPlusActivity
import org.alnotia.http.HttpRequest
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

class FansListPlusCallback(private val activity: FansListPlusActivity, private val teamMember: String) : RecyclerViewX.OnBindListener<FansModel>() {

    /**
     * Next page to request, raised only after a non-empty page. A refresh sends page 1 and leaves
     * it at 2 on success, so the next load-more asks for page 2.
     */
    var page: Int = 1

    override fun onLoadMore(model: FansModel) {
        if (model.data.items.isNotEmpty()) {
            page++
            activity.mAdapter.addData(model.data.items.toMutableList())
            return
        }
        activity.findViewById<RecyclerViewXX>(ViewIds.recyclerView).recyclerViewX.loadMoreEnd()
    }

    override fun onRefresh(model: FansModel) {
        // The filter bar is only shown for direct and indirect team members
        if (teamMember == "direct" || teamMember == "indirect") {
            activity.findViewById<ConstraintLayout>(ViewIds.filterCl).visibility = View.VISIBLE
        } else {
            activity.findViewById<ConstraintLayout>(ViewIds.filterCl).visibility = View.GONE
        }
        if (model.data.items.isNotEmpty()) {
            page++
            activity.mAdapter.setNewData(model.data.items.toMutableList())
            activity.showFansCount(activity.findViewById<TextView>(ViewIds.numTv), model.data.total_items, model.data.valid_count)
            return
        }
        // An empty first page shows the empty state, leaves the counter at 1 and does not update
        // the count line.
        activity.findViewById<RecyclerViewXX>(ViewIds.recyclerView).recyclerViewX.noData()

    }

    override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        if (isRefresh) page = 1
        builder.binder(activity)
            .apply {
                // fansSelect 1 to 5 map to invalid_flag 1, -1, 2, 3 and 4; anything else maps to
                // 0. A level_id of 0 goes out as an empty string.
                addParams("keyword", activity.getKeyWord())
                    .addParams("page", page)
                    .addParams("page_size", 20)
                    .addParams("team_member", teamMember)
                    .addParams("invalid_flag", when (activity.fansSelect) {
                        1 -> 1
                        2 -> -1
                        3 -> 2
                        4 -> 3
                        5 -> 4
                        else -> 0
                    })
                    .addParams("level_id", if (activity.level_id == 0) "" else activity.level_id.toString())
                // Types 5..7 are sent as a keyword type instead of a fans type
                if (activity.type in 5..7) {
                    addParams("keyword_type", when (activity.type) {
                        5 -> 2
                        6 -> 3
                        else -> 1
                    })
                } else {
                    addParams("fans_type", activity.type)
                }
            }
    }

    override fun url(): String = "fans/fans_listnew"

}
