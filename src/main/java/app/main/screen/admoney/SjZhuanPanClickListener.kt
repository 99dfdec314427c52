/*
 * Any tap starts YYYActivity from the value page through NavigationBuilder and its navigation()
 * call; the tapped view is ignored.
 */
package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.valnefen.yyy.YYYActivity
import lib.base.router.navigation.NavigationBuilder
import com.jr.android.ui.valnefen.ValneFenActivity

/** The lucky turntable: shake for a prize. */
class SjZhuanPanClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationBuilder(activity, YYYActivity::class.java).navigation()
    }
}
