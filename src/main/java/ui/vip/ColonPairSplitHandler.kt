/*
 * Parses a first:second string; only a result with exactly two parts starts the fragment and opens
 * the sign-in success dialog with both parts.
 */
package ui.vip

import com.jr.android.ui.vip.VipCenterFragment

class ColonPairSplitHandler(private val fragment: VipCenterFragment) :
    (String) -> Unit {
    override fun invoke(it: String) {
        val split = it.split(":")
        if (split.isEmpty())
            return
        if (split.size == 2) {
            fragment.start()
            fragment.showSigninSuccessDialog(split[0], split[1])
        }
    }
}
