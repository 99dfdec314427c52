/*
 * Long-press listener for CircleItemFragment2 rows that copies the pressed TextView's text to the
 * clipboard and confirms with a toast.
 */
package app.circle

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jr.android.ui.circle.CircleItemFragment2
import org.alnotia.utils.ClipboardHelper

class CircleItem2CopyListener(private val fragment: CircleItemFragment2):
    BaseQuickAdapter.OnItemChildLongClickListener {

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int): Boolean {
        fragment.activity?.apply {
            // A long press on any child view that is not a TextView fails at this cast.
            ClipboardHelper.copyTxt(this, "" + (view as TextView).text)
            fragment.toast("复制成功")
        }
        // Always reports the press as consumed, even when nothing was copied.
        return true
    }
}
