/*
 * Maps an action popup's MenuModel id to navigation from the goods detail activity held by
 * GoodsDetailsClickListener; ids other than 1 to 5 are ignored.
 */
package app.goods.detail.view

import com.jr.android.newModel.MenuModel
import com.jr.android.ui.MainActivity
import com.jr.android.ui.collect.CollectActivity
import com.jr.android.ui.notice.MsgPlusActivity
import com.jr.android.ui.search.SearchActivity
import app.feedback.EventBusManager

class MenuItemClickHandler(private val clickListener: GoodsDetailsClickListener) : (MenuModel) -> Unit {
    override fun invoke(menu: MenuModel) {
        when (menu.id) {
            1 -> clickListener.activity.startActivity(MsgPlusActivity::class.java).navigation()
            2 -> {
                MainActivity.action(clickListener.activity)
                // After MainActivity.action, a finish event is sent through EventBusManager.
                EventBusManager.send("finish")

            }
            3 -> clickListener.activity.startActivity(SearchActivity::class.java).navigation()
            4 -> CollectActivity.action(clickListener.activity)
            // Ids 4 and 5 both open CollectActivity; 5 passes false.
            5 -> CollectActivity.action(clickListener.activity, false)
        }
    }
}
