/*
 * Hands the click of the back arrow to the value page's own back handling.
 */
package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.valnefen.ValneFenActivity

/** Back. */
class BackClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
