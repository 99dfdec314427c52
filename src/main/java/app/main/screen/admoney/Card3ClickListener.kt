/*
 * Opens the poster share screen with the logged-in user's invite code, or with an empty string
 * when the user data or its code is null.
 */
package app.main.screen.admoney

import android.view.View
import com.jr.android.App
import com.jr.android.ui.share.ShareActivity
import com.jr.android.ui.valnefen.ValneFenActivity

/** Card 3: invite friends with a poster. */
class Card3ClickListener(private val activity: ValneFenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ShareActivity.action(activity, App.instance.userInfo().data?.invite_code ?: "")
    }
}
