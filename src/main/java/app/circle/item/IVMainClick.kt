/*
 * Click handler for an image-text category. When the bean's is_lock is 0, it opens
 * IVMainListActivity with the bean's cid as id and name as title. Any other value only shows a
 * locked-content toast.
 */
package app.circle.item

import android.view.View
import app.feedback.QuickToast
import org.alnotia.viewHolder.ViewHolder
import lib.base.router.navigation.NavigationBuilder
import com.jr.android.model.CirItemModel3
import com.jr.android.ui.circle.item3.IVMainListActivity
import com.jr.android.ui.circle.item3.IVMainViewGroup

class IVMainClick(private val group: IVMainViewGroup, private val bean: CirItemModel3.DataBean) : (View, ViewHolder) -> Unit {
    override fun invoke(view: View, vh: ViewHolder) {
        if (bean.is_lock == 0)
            NavigationBuilder(group.context, IVMainListActivity::class.java)
                .addParams("id", bean.cid)
                .addParams("title", bean.name)
                .navigation()
        else
            QuickToast.show("对不起,您的等级未解锁该内容")
    }

}
