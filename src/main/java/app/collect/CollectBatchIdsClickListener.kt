/*
 * Joins the values of the fragment's selector list into one comma-separated string and passes it
 * to the fragment's delete request; when nothing is selected it only shows a toast.
 */
package app.collect

import android.view.View
import com.jr.android.ui.collect.CollectListFragment

class CollectBatchIdsClickListener(val fragment: CollectListFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.selectorList.size() > 0) {
            val sb = fragment.selectorList.let {
                var sb = ""
                for (i in 0 until it.size()) {
                    val key = it.keyAt(i)
                    val `object` = it.valueAt(i) as String
                    sb += `object` + "" + ","
                }
                sb
            }
            // Drops the trailing comma: every entry appends one, and the size check guarantees at
            // least one entry, so for values "a" and "b" the string becomes "a,b".
            val substring = sb.substring(0, sb.length - 1)
            fragment.requestDel(substring)
        } else {
            fragment.toast("请选择商品")
        }
    }
}
