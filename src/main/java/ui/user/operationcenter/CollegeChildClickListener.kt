/*
 * Opens a web page for one child of a news entry. The clicked view's tag must hold that child's
 * Int index, and the child's title and h5url are passed to the web screen.
 */
package ui.user.operationcenter

import android.view.View
import com.jr.android.newModel.CollegeInfoData
import com.jr.android.ui.WebActivity

/**
 * 资讯子项 点击打开网页
 */
class CollegeChildClickListener(
    val owner:CollegeInfoCallback,
    val data: CollegeInfoData
):View.OnClickListener {
    override fun onClick(v: View) {
        val pos = v.tag as Int
        val item = data.child[pos]
        WebActivity.startAction(owner.activity,item.title,item.h5url)
    }

}
