/*
 * Reveals the advert area and fills its group, but only for a non-null, non-empty advert list on a
 * screen that is not finishing.
 */
package app.ui.index.findgoodthings

import android.view.View
import app.main.ViewIds
import com.jr.android.newModel.BannerAd
import com.jr.android.ui.index.findGoodThings.FGTActivity
import com.jr.android.widget.AdvertViewGroup

/** Shows the screen's advert area once the banner request brings adverts. */
class BannerAdCallback(private val activity: FGTActivity) : (BannerAd) -> Unit {
    override fun invoke(banner: BannerAd) {
        val ads = banner.ad ?: return
        // A finishing activity is skipped so its views are not changed while it closes.
        if (ads.isEmpty() || activity.isFinishing) return
        activity.findViewById<View>(ViewIds.advView).visibility = View.VISIBLE
        activity.findViewById<AdvertViewGroup>(ViewIds.advertGroup).init(ads)
    }
}
