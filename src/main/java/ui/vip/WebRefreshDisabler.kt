/*
 * Disables refresh on the given fragment, which must be a WebFragment. The index is unused.
 */
package ui.vip

import androidx.fragment.app.Fragment
import com.jr.android.ui.WebFragment

/**
 * 关闭刷新 控制器
 */
object WebRefreshDisabler:Function2<Int, Fragment, Unit> {

    override fun invoke(index: Int, fragment: Fragment) {
        (fragment as WebFragment).refreshEnable(false)
    }

}
