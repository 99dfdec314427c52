/*
 * Opens InfoListActivity with the fragment's info id as "id". Does nothing while info is null.
 */
package app.circle.item

import android.view.View
import com.jr.android.ui.circle.item3.CircleItemFragment3
import com.jr.android.ui.circle.item3.InfoListActivity

class InfoListClick(val fragment: CircleItemFragment3) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.info?.let {
            fragment.startActivity(InfoListActivity::class.java).addParams("id", it.id).navigation()
        }
    }
}
