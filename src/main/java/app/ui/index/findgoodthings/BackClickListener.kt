package app.ui.index.findgoodthings

import android.view.View
import com.jr.android.ui.index.findGoodThings.FGTActivity

/** The back button of the find-good-things screen. */
class BackClickListener(private val activity: FGTActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
