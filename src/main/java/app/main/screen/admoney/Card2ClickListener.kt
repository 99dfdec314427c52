/*
 * Opens the red packet wallet with an empty string as its second argument; the clicked view is not
 * used.
 */
package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity
import com.jr.android.ui.valnefen.ValneFenActivity

/** Card 2: the red packet wallet. */
class Card2ClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        RedPacketWalletActivity.action(activity, "")
    }
}
