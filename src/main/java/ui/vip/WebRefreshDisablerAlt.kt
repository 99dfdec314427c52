/*
 * Behaves like WebRefreshDisabler: it casts the fragment to WebFragment and disables its refresh,
 * ignoring the index.
 */
package ui.vip

import androidx.fragment.app.Fragment
import com.jr.android.ui.WebFragment

object WebRefreshDisablerAlt:Function2<Int, Fragment, Unit> {

    override fun invoke(index: Int, fragment: Fragment) {
        (fragment as WebFragment).refreshEnable(false)
    }

}
