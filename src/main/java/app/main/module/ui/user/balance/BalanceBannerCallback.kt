/*
 * Reveals the advert group and fills it with the banner's ads. It does nothing once the activity
 * is destroyed or the ad list is empty, so the group keeps its initial visibility.
 */
package app.main.module.ui.user.balance

import android.view.View
import com.jalvonia.www.R
import com.jr.android.newModel.BannerAd
import com.jr.android.ui.user.balance.BalanceActivity
import com.jr.android.widget.AdvertViewGroup

/** The "withdraw" banner: shown only when the page has adverts. */
class BalanceBannerCallback(private val activity: BalanceActivity) : (BannerAd) -> Unit {

    override fun invoke(banner: BannerAd) {
        if (activity.isDestroyed || banner.ad.isEmpty()) return
        val group = activity.findViewById<AdvertViewGroup>(R.id.advertGroup)
        group.visibility = View.VISIBLE
        group.init(banner.ad)
    }
}
