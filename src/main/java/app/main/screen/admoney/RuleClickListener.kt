/*
 * Any tap opens the ad rules URL in the in-app web page, titled "规则" (rules); the tapped view is
 * ignored.
 */
package app.main.screen.admoney

import android.view.View
import app.api.endpoints.ApiUrls
import com.jr.android.ui.WebActivity
import com.jr.android.ui.valnefen.ValneFenActivity

/** The rules of the value page. */
class RuleClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebActivity.startAction(activity, "规则", ApiUrls.adRule)
    }
}
