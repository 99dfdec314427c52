/*
 * Starts a new search from a tapped history tag. The tag's keyword and the search screen's site go
 * into SearchParams, which is passed as JSON under data to SearchResultActivity.
 */
package app.search.view

import android.view.View
import org.alnotia.http.JsonUtils
import app.res.model.SearchParams
import com.jr.android.ui.search.SearchActivity
import com.jr.android.ui.searchResult.SearchResultActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

class HistoryTagClickListener constructor(private val activity: SearchActivity) : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {

        val param = SearchParams()
        param.site = activity.site
        // The position indexes historyData, so the tags must follow that list's order.
        param.keyword = activity.historyData[position] as String

        activity.startActivity(SearchResultActivity::class.java)
            .addParams("data", JsonUtils.parseToJson(param))
            .navigation()

        return true
    }
}
