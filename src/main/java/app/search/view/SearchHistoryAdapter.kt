/*
 * Supplies the search screen's tag flow layout with one TextView per history string, inflated from
 * item_text.
 */
package app.search.view

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.main.ViewIds
import com.jr.android.ui.search.SearchActivity
import com.jalvonia.www.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class SearchHistoryAdapter constructor(private val activity: SearchActivity, datas: MutableList<String>) :
    TagAdapter<String>(datas) {
    override fun getView(parent: FlowLayout, position: Int, item: String): View {
        // The history list is the parent with attachToRoot false, so it only supplies layout
        // params and TagFlowLayout adds the view itself. The cast needs a TextView root.
        val textView = LayoutInflater.from(activity.activity)
            .inflate(R.layout.item_text, activity.findViewById<TagFlowLayout>(ViewIds.historyList), false) as TextView
        textView.text = item
        return textView
    }
}
