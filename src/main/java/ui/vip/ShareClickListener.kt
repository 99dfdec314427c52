/*
 * Routes a click on the VIP screen: a view tagged 1 goes to the fragment's tagged-click handler,
 * and any other view opens ShareActivity.
 */
package ui.vip

import android.view.View
import com.jr.android.ui.share.ShareActivity
import com.jr.android.ui.vip.VIPFragment

class ShareClickListener(private val fragment: VIPFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (v.tag == "1") {
            fragment.handleTaggedClick()
        } else
            fragment.startActivity(ShareActivity::class.java).navigation()
    }
}
