/*
 * Opens a WebActivity, titled by the item's shorttitle, for a tapped entry of the FGT list.
 */
package app.ui.index.findgoodthings

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.feedback.AppUserPrefs
import com.jr.android.newModel.FGTListItem
import com.jr.android.ui.WebActivity
import com.jr.android.ui.index.findGoodThings.FGTListFragment

class FGTItemClickListener(private val fragment: FGTListFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        val item = fragment.adapter.getItem(position) as FGTListItem
        // The URL is the "detail" argument, then the item id, then &userid= and the stored
        // appUserID. With no argument bundle the prefix becomes the text "null", while a missing
        // key gives an empty prefix.
        WebActivity.startAction(
            fragment.activity!!, item.shorttitle, "${fragment.arguments?.getString("detail", "")}${item.id}&userid=${AppUserPrefs.getValue("appUserID", "") as String}"
        )
    }
}
