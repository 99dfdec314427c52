/*
 * Runs the paged search results of FansSearchActivity. params sends the typed input as the keyword
 * with no fan-status or level filter; onRefresh replaces the list and onLoadMore appends to it.
 * The page counter is reset to 1 in params on refresh and is raised only after a non-empty page
 * arrives, so an empty page is requested again on the next load-more.
 */
package app.fans.detail

import app.main.ViewIds
import com.jr.android.model.FansModel
import com.jr.android.ui.fans.FansSearchActivity
import org.alnotia.http.HttpRequest
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

class FansSearchCallback(private val activity: FansSearchActivity, private val teamMember: String) : RecyclerViewX.OnBindListener<FansModel>() {

    var page: Int = 1

    override fun onLoadMore(model: FansModel) {
        if(model.data.items.isNotEmpty()){
            page++
            activity.mAdapter.addData(model.data.items.toMutableList())
            return
        }
        activity.findViewById<RecyclerViewXX>(ViewIds.recyclerView).recyclerViewX.loadMoreEnd()
    }

    override fun onRefresh(model: FansModel) {
        if(model.data.items.isNotEmpty()){
            page++
            activity.mAdapter.setNewData(model.data.items.toMutableList())
            return
        }
        // An empty first page shows the empty state. Unlike the list screens, there is no filter
        // bar or count line to update.
        activity.findViewById<RecyclerViewXX>(ViewIds.recyclerView).recyclerViewX.noData()

    }

    override fun params(builder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        if (isRefresh) page = 1
        builder.binder(activity)
                .apply {
                    // invalid_flag is fixed at 0 and level_id at an empty string, so only the
                    // input, team member, page and tab type vary between requests.
                    addParams("keyword",activity.inputContent)
                            .addParams("page",page)
                            .addParams("page_size",20)
                            .addParams("team_member",teamMember)
                            .addParams("invalid_flag",0)
                            .addParams("level_id", "")
                    // Types 5..7 are sent as a keyword type instead of a fans type
                    if(activity.type in 5..7){
                        addParams("keyword_type", when (activity.type) {
                            5 -> 2
                            6 -> 3
                            else ->1
                        })
                    }else{
                        addParams("fans_type",activity.type)
                    }
                }
    }

    override fun url(): String = "fans/fans_listnew"

}
