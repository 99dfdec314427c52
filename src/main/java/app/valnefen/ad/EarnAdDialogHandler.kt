/*
 * Binds the earn dialog. If a native express ad was given, it is shown inside adContainer first,
 * and then the activity's countdown starts for this dialog and zjData.
 */
package app.valnefen.ad

import android.app.Dialog
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.jr.android.newModel.ZjData
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity
import com.jalvonia.www.R
import org.alnotia.viewHolder.ViewHolder

internal class EarnAdDialogHandler(val zjData: ZjData, val activity: EarnActivity, val nativeAd: TTNativeExpressAd?) : Function2<Dialog, ViewHolder, Unit> {
	override fun invoke(dia: Dialog, holder: ViewHolder) {
		// A missing adContainer view throws through !!, but only when an ad is present.
		if (nativeAd != null) activity.presenter.showAD(holder.getView<ViewGroup>(R.id.adContainer)!!, nativeAd)
		activity.timeDown(true, zjData, dia, holder)
	}
}
