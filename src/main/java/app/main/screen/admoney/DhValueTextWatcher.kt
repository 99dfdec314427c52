/*
 * Re-checks the amount after every edit and enables the exchange button only when getAmountCount
 * returns more than 0. The other two hooks are left empty.
 */
package app.main.screen.admoney

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.main.ViewIds
import com.jr.android.ui.valnefen.ValneFenActivity

/** The exchange button works only for an amount above 0. */
class DhValueTextWatcher(private val activity: ValneFenActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A missing button is skipped by the safe call.
        activity.findViewById<TextView>(ViewIds.dhTv)?.isEnabled = activity.getAmountCount() > 0
    }
}
