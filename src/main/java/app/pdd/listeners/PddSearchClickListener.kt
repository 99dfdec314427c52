/*
 * Opens the search screen on click, passing an int array holding 2 under the key id.
 */
package app.pdd.listeners

import android.view.View
import com.jr.android.ui.pdd.PddActivity
import com.jr.android.ui.search.SearchActivity

class PddSearchClickListener(val activity: PddActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    activity.startActivity(SearchActivity::class.java)
      .addParams("id", intArrayOf(2))
      .navigation()
  }
}
