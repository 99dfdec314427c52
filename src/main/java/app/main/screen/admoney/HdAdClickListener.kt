package app.main.screen.admoney

import android.view.View
import com.jr.android.ui.web.WebHDActivity
import org.alnotia.http.HttpRequest
import com.jr.android.ui.valnefen.ValneFenActivity

/** The interactive ad page; coming back refreshes the count (event "AddPriceHD"). */
class HdAdClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebHDActivity.action(activity, HttpRequest.fullUrl("ad/hudong"), "互动广告")
    }
}
