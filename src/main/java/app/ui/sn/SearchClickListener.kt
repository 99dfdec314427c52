/*
 * Opens the search screen from the SN screen and passes id 1, whichever view was clicked.
 */
package app.ui.sn

import android.view.View
import com.jr.android.ui.search.SearchActivity
import com.jr.android.ui.sn.SNActivity

/**
 * 搜索跳转监听
 */
class SearchClickListener(private val activity: SNActivity):View.OnClickListener{
    override fun onClick(p0: View?) {
        activity.startActivity(SearchActivity::class.java)
            .addParams("id", 1)
            .navigation()
    }

}
