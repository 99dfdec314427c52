/*
 * Toggles select-all for the collect list and keeps the toggle state in the clicked view's tag,
 * where a missing tag counts as off. Turning it off clears the selection; turning it on maps each
 * adapter position to that item's id. Both paths update the check icon and the count label, then
 * redraw the list so the rows show the new selection.
 */
package app.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jr.android.ui.collect.CollectListFragment
import com.jalvonia.www.R
import app.main.ViewIds

class CollectSelectAllListener(val fragment: CollectListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val flag = if (view.tag != null) {
            view.tag as Boolean
        } else {
            false
        }
        if (flag) {
            view.tag = false
            fragment.selectorList.clear()
            fragment.view!!.findViewById<ImageView>(ViewIds.checkIv)
                .setImageResource(R.drawable.ic_check_circle_border_gray_bg_black50_24dp)
            fragment.view!!.findViewById<TextView>(ViewIds.checkTv).text = String.format("全选（%d）", fragment.selectorList.size())
            fragment.adapter.notifyDataSetChanged()
            return
        }
        // Keys are adapter positions, which the delete callback later passes to adapter.remove;
        // values are the ids that the batch listener joins.
        for (i in 0 until fragment.adapter.data.size) {
            fragment.selectorList.put(
                i,
                fragment.adapter.getItem(i)!!.id
            )
        }
        fragment.view!!.findViewById<TextView>(ViewIds.checkTv).text = String.format("全选（%d）", fragment.selectorList.size())
        fragment.view!!.findViewById<ImageView>(ViewIds.checkIv)
            .setImageResource(R.drawable.ic_check_circle_focus_red_24dp)
        view.tag = true
        fragment.adapter.notifyDataSetChanged()
    }
}
