/*
 * Starts a search from the search dialog. The clicked view's tag and the binder's keyword are sent
 * as JSON to the "AwakeSearch" route, and then the dialog is dismissed.
 */
package app.main

import android.app.Dialog
import android.view.View
import org.alnotia.viewHolder.ViewHolder
import org.alnotia.http.JsonUtils
import app.res.model.SearchParams
import lib.common.res.route.RouteRequest

class SearchDialogClickListener(private val binder: SearchDialogBinder, private val dialog: Dialog) : (View, ViewHolder) -> Unit {
  override fun invoke(v: View, h: ViewHolder) {
    // the clicked view's tag holds the site to search on
    SearchParams().apply {
      // Every bound view must carry a tag, since a null tag would throw here.
      site = v.tag.toString()
      keyword = binder.keyword
    }.let {
      RouteRequest("AwakeSearch")
          .addParams("data", arrayOf(JsonUtils.parseToJson(it)))
          .navigation(binder.activity.getActivity())
    }
    dialog.dismiss()
  }

}
