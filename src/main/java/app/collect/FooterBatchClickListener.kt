/*
 * Joins the ids of the footer list's selected items into a comma-separated string for the
 * fragment's delete request; when nothing is selected it only shows a toast.
 */
package app.collect

import android.view.View
import com.jr.android.model.FooterModel
import com.jr.android.ui.collect.FooterListFragment

class FooterBatchClickListener(private val fragment: FooterListFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.selectorList.size() > 0) {
            val sb = fragment.selectorList.let {
                var sb = ""
                for (i in 0 until it.size()) {
                    val objectKey = it.keyAt(i)
                    // Unlike the collect list, values here are whole items, so the id is read from
                    // each. For ids 5 and 7 the request gets "5,7" after the trailing comma is
                    // dropped.
                    val `object` = it.valueAt(i) as FooterModel.DataBean.ItemsBean
                    sb += `object`.id + "" + ","
                }
                sb
            }
            val substring = sb.substring(0, sb.length - 1)
            fragment.requestDel(substring)
        } else {
            fragment.toast("请选择商品")
        }
    }
}
