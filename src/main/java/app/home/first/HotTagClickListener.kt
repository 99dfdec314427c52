/*
 * Opens the route of a hot tag, picking the hot_tt entry of bean by the Int index stored in the
 * clicked view's tag.
 */
package app.home.first

import android.view.View
import com.jr.android.model.HomeModel
import com.jr.android.ui.index.first.FirstPlusFragment
import com.jr.android.utils.RouteUtils

class HotTagClickListener(private val bean: HomeModel.DataBean, private val fragment: FirstPlusFragment, private val model: HomeModel?): View.OnClickListener {
    override fun onClick(v: View) {
        val i = v.tag as Int
        RouteUtils.navigation(fragment.context!!, bean.hot_tt[i].route)
    }
}
