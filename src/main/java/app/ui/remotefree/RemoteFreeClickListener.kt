/*
 * Handles taps on the post screen by view id. The back icon goes back, the share icon opens a
 * share dialog with a handler that does nothing, and the search text opens the search screen; any
 * other id is ignored.
 */
package app.ui.remotefree

import android.view.View
import com.jr.android.ui.index.remoteFree.RemoteFreePostActivity
import com.jr.android.ui.search.SearchActivity
import com.jr.android.utils.ShareDialog
import com.jalvonia.www.R

class RemoteFreeClickListener(
    private val activity: RemoteFreePostActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (view.id) {
            R.id.backIv -> activity.onBackPressed()
            R.id.shareIv -> ShareDialog.shareRemoteFreePost(activity, "分享图片", RemoteFreeNoOpIntHandler.INSTANCE)
            R.id.searchTv -> {
                activity.startActivity(SearchActivity::class.java).navigation()
            }
        }
    }
}
