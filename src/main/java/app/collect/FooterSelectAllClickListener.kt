/*
 * Toggles select-all for the footer list and keeps the toggle state in the clicked view's tag,
 * where a missing tag counts as off. Turning it on puts every adapter item into the selection;
 * turning it off clears it. Both paths update the check icon and the count label before the list
 * is redrawn.
 */
package app.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jr.android.ui.collect.FooterListFragment
import com.jalvonia.www.R
import app.main.ViewIds

class FooterSelectAllClickListener(private val fragment: FooterListFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val flag: Boolean = if (view.tag != null) {
            view.tag as Boolean
        } else {
            false
        }
        if (!flag) {
            // Keys here are item ids converted with toInt(), not positions as in the collect list.
            // Each value is the whole item, from which the footer batch listener later reads the
            // id.
            for (i in 0 until fragment.adapter.data.size) {
                fragment.selectorList.put(
                    fragment.adapter.getItem(i)!!.id.toInt(),
                    fragment.adapter.getItem(i)
                )
            }
            fragment.view!!.findViewById<TextView>(ViewIds.checkTv).text = String.format("全选（%d）", fragment.selectorList.size())
            fragment.view!!.findViewById<ImageView>(ViewIds.checkIv)
                .setImageResource(R.drawable.ic_check_circle_focus_red_24dp)
            view.tag = true
        } else {
            view.tag = false
            fragment.selectorList.clear()
            fragment.view!!.findViewById<ImageView>(ViewIds.checkIv)
                .setImageResource(R.drawable.ic_check_circle_border_gray_bg_black50_24dp)
            fragment.view!!.findViewById<TextView>(ViewIds.checkTv).text = String.format("全选（%d）", fragment.selectorList.size())
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
