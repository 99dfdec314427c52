/*
 * Opens the generic web screen titled 转盘规则 at the adZZZRule address from ApiUrls.
 */
package app.main.screen.admoney

import android.view.View
import app.api.endpoints.ApiUrls
import com.jr.android.ui.WebActivity
import com.jr.android.ui.valnefen.ValneFenActivity

/** The rules of the turntable. */
class QuestionClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebActivity.startAction(activity, "转盘规则", ApiUrls.adZZZRule)
    }
}
