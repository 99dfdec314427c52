/*
 * On click, opens HourListActivity with the fragment's "id" argument, or an empty id if missing,
 * and a fixed title. Nothing happens when the fragment has no arguments.
 */
package app.home.first

import android.view.View
import com.jr.android.ui.index.first.HourListActivity
import com.jr.android.ui.index.first.OtherFragment

class OtherFragmentClickListener(private val fragment: OtherFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val bundle = fragment.arguments
        if (bundle != null) {
            fragment.startActivity(HourListActivity::class.java)
                .addParams("id", bundle.getString("id", ""))
                .addParams("title", "过去一小时卖爆")
                .navigation()
        }
    }
}
