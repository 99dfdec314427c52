package app.circle.item

import android.view.View
import com.jr.android.newModel.CollegeInfoData
import com.jr.android.ui.WebActivity

class CollegeChildClick(private val parent: CircleInfoCallback, private val data: CollegeInfoData) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view's tag holds the child's position in the list
        val idx = view.tag as Int
        // Throws if the tag is not an Int or falls outside data.child's range.
        val child = data.child[idx]
        WebActivity.startAction(parent.fragment.context, child.title, child.h5url)
    }

}
