/*
 * Turns a sign-in success string into a dialog. The string is split on ":", and a dialog appears
 * only when that yields exactly two parts. SuccessDialogBinder then shows the first part as the
 * message and the second, prefixed with "+", as the gold amount.
 */
package app.goods.list

import android.app.Dialog
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.viewHolder.ViewHolder
import com.jalvonia.www.R

class SuccessMessageHandler(
    val callback: SignInCallback
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val list = it.split(":")
        // split never returns an empty list, so only the size check below decides: "a:b:c" gives
        // three parts and shows nothing.
        if (list.isNullOrEmpty()) {
            return
        }
        if (list.size == 2) {
            SearchDialogBuilder(callback.host, R.layout.dialog_signin_success).show(SuccessDialogBinder(this, list))
        }
    }
}

// Fills the sign-in success dialog and schedules the ad container once it is laid out
class SuccessDialogBinder(
    val handler: SuccessMessageHandler,
    val messages: List<String>
) : Function2<Dialog, ViewHolder, Unit> {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setOnClick(DismissClickListener(dialog), R.id.videoAdvTv)
            .setText(R.id.videoAdvTv, "知道了")
            .setText(R.id.successTv, messages[0])
            .setText(R.id.goldNumTv, "+" + messages[1])
        val adFrameLayout = holder.getView<ViewGroup>(R.id.adContainer)
        if (null != adFrameLayout) {
            OneShotPreDrawListener.add(adFrameLayout, AdContainerAction(adFrameLayout, this))
        }
    }
}
