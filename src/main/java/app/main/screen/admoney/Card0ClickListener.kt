/*
 * Opens EarnActivity from the value page when card 0 is tapped; the clicked view is not used.
 */
package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity
import com.jr.android.ui.valnefen.ValneFenActivity

/** Card 0: shake to earn. */
class Card0ClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        EarnActivity.action(activity)
    }
}
