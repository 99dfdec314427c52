/*
 * A click on a view whose tag is the string "1" loads an ad; any other tag, including none, opens
 * the share screen.
 */
package ui.vip

import android.view.View
import com.jr.android.ui.share.ShareActivity
import com.jr.android.ui.vip.VIPFragment121

class VipClickListener(val fragment: VIPFragment121) : View.OnClickListener {
    override fun onClick(item: View) {
        if (item.tag == "1") {
            fragment.loadAd()
        } else {
            fragment.startActivity(ShareActivity::class.java).navigation()
        }
    }
}
