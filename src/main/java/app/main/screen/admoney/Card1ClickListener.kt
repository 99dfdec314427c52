/*
 * Opens ObtainActivity from the value page when card 1 is tapped; the clicked view is not used.
 */
package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.admoney.yyyPlus.ObtainActivity
import com.jr.android.ui.valnefen.ValneFenActivity

/** Card 1: earn together with friends. */
class Card1ClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ObtainActivity.action(activity)
    }
}
