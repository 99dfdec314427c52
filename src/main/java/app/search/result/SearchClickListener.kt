/*
 * Runs a search from the result screen's edit box. Non-empty text is recorded in a comma-joined
 * history saved under searchKey, then becomes the model keyword before refreshData reloads the
 * list.
 */
package app.search.result

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.main.ViewIds
import app.feedback.AppUserPrefs
import com.jr.android.ui.searchResult.SearchResultActivity

class SearchClickListener constructor(private val activity: SearchResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val searchEdit = activity.findViewById<TextView>(ViewIds.searchEdit)
        if (!TextUtils.isEmpty(searchEdit.text.toString())) {
            // The comma is the separator, so text that contains a comma or is already in the
            // history is not saved; for example, history a,b plus c gives a,b,c. The keyword is
            // applied either way.
            if (!searchEdit.text.contains(",") && !activity.searchKey.split(",").contains(searchEdit.text.toString())) {
                activity.searchKey =
                        if (!TextUtils.isEmpty(activity.searchKey))
                            activity.searchKey + "," + activity.findViewById<TextView>(ViewIds.searchEdit).text.toString()
                        else activity.findViewById<TextView>(ViewIds.searchEdit).text.toString()
                AppUserPrefs.putValue("searchKey", activity.searchKey)
            }
            activity.searchModel!!.keyword = activity.findViewById<TextView>(ViewIds.searchEdit).text.toString()
            activity.refreshData()
        } else {
            activity.toast("请输入搜索关键词")
        }
    }
}
