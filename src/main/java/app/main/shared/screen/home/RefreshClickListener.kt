package app.main.shared.screen.home

import android.view.View
import com.jr.android.ui.index.HomeFragment

/** The retry button of the home tab's error view: requests the categories again. */
class RefreshClickListener(private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.start()
    }
}
