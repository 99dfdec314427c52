package app.valnefen.ad

import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import org.alnotia.core.mvp.BasePresenter

/** Presenter of the shake screens: a shake asks for an ad and then the prize; the ad shows in a dialog. */
interface ShakeAdContract : BasePresenter {

    /** One shake: type "1" a plain shake, "2" the big red packet after a reward video. */
    fun requestYYY(type: String)

    /** Renders [ad] into [view]; [onClick] runs when the ad is tapped. */
    fun showAD(view: ViewGroup, ad: TTNativeExpressAd, onClick: () -> Unit = {})
}
