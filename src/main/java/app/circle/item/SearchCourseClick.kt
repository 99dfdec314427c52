/*
 * Click listener that opens SearchCourseActivity from the fragment without parameters.
 */
package app.circle.item

import android.view.View
import com.jr.android.ui.circle.item3.CircleItemFragment3
import com.jr.android.ui.circle.item3.SearchCourseActivity

class SearchCourseClick(val fragment: CircleItemFragment3) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.startActivity(SearchCourseActivity::class.java).navigation()
    }

}
