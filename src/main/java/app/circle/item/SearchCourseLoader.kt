/*
 * Paging binder for SearchCourseActivity. Each request to college/search_college carries the
 * search box's current text as keywords, the page, and a page size of 10. A refresh restarts at
 * page 1 and replaces the list. Load-more appends and stops on an empty page or one with fewer
 * than 10 items.
 */
package app.circle.item

import android.widget.EditText
import org.alnotia.http.HttpRequest
import app.main.ViewIds
import com.jr.android.newModel.SearchCourseModel
import com.jr.android.ui.circle.item3.SearchCourseActivity
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.RecyclerViewXX

class SearchCourseLoader(val activity: SearchCourseActivity) : RecyclerViewX.OnBindListener<SearchCourseModel>() {
    var page = 1

    override fun onLoadMore(model: SearchCourseModel) {
        if (model.data.isNullOrEmpty()) {
            activity.findViewById<RecyclerViewXX>(ViewIds.rvX).recyclerViewX.loadMoreEnd(false)
        } else {
            activity.adapter.addData(model.data)
            page++;
            // A page shorter than the page size means nothing more to load
            if (model.data.size < 10){
                activity.findViewById<RecyclerViewXX>(ViewIds.rvX).recyclerViewX.loadMoreEnd(false)
            }
        }
    }

    override fun onRefresh(model: SearchCourseModel) {
        // An empty refresh shows the no-data state, and page stays at 1.
        if (model.data.isNullOrEmpty()) {
            activity.findViewById<RecyclerViewXX>(ViewIds.rvX).recyclerViewX.noData()
        } else {
            page++
            activity.adapter.setNewData(model.data)
        }
    }

    /**
     * The keywords are read each time a request is built. Editing the box between pages therefore
     * changes what the next load-more searches for.
     */
    override fun params(requestBuilder: HttpRequest.RequestBuilder, isRefresh: Boolean) {
        if (isRefresh)
            page = 1
        requestBuilder.binder(activity)
            .addParams("keywords", activity.findViewById<EditText>(ViewIds.searchEdit).text.toString())
            .addParams("page", page)
            .addParams("page_size", 10)
    }

    override fun url(): String {
        return "college/search_college"
    }
}
