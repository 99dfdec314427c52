/*
 * Closes the red packet dialog first and then opens the detail screen, passing the times value
 * from the grandparent handler's data under "data".
 */
package app.valnefen.ad

import com.jr.android.ui.valnefen.yyyPlus.RedPacketDetailActivity
import lib.base.router.navigation.NavigationBuilder

internal class RedPacketDetailOpener(val parent: RedPacketDialogClickHandler) : Function0<Unit> {
	override fun invoke() {
		parent.dialog.dismiss()
		NavigationBuilder(parent.parent.activity, RedPacketDetailActivity::class.java)
				.addParams("data", arrayOf(parent.parent.data.times))
				.navigation()
	}
}
