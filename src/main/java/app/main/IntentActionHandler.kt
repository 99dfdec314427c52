package app.main

import android.content.Intent
import com.jr.android.BaseActivity
import lib.common.res.model.CommissionResult

/**
 * Always returns true, whether or not type is 1.
 */
class IntentActionHandler(private val activity: BaseActivity) : (String, Intent) -> Boolean {
  override fun invoke(action: String, intent: Intent): Boolean {
    if (intent.getIntExtra("type", 0) == 1) {
      // only checks that the extra is a CommissionResult, the value is not used
      intent.getSerializableExtra("data") as CommissionResult
    } else {
      // A missing data extra is shown as the text "null".
      activity.showDialog2("" + intent.getStringExtra("data"))
    }
    return true
  }
}
