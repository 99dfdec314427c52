package app.setting

import android.view.View

/** The image cache was cleared (on the main thread): the tag of the clear-cache row marks it as done. */
class ClearCacheCallback(private val parent: SettingClickListener, private val view: View) : () -> Unit {

    override fun invoke() {
        parent.activity.loadingDialog.dismiss()
        view.tag = true
        parent.activity.toast("清理完成")
    }
}
