package org.alnotia.core.base

import lib.core.app.dialog.LoadingDialog
import org.alnotia.core.base.fragments.ThemeFragment
import org.alnotia.widget.panel.ActivityPanel

/** Base of the app's fragments: a ThemeFragment with the shared busy dialog and confirm panel. */
abstract class BaseFragment : ThemeFragment() {

    companion object {
        /** The `code` of a successful API response. */
        val SUC: Int = 1
    }

    val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireActivity()) }

    private val panel: ActivityPanel by lazy { ActivityPanel(activity) }

    /** true while the fragment is resumed (its view stands and shows). */
    val isForeground: Boolean
        get() = isResumed

    /** The shared confirm panel of this fragment. */
    fun isOkDialog(): ActivityPanel = panel
}
