package app.circle

import com.jr.android.utils.HttpRequestUtils

/**
 * Reports a finished share to the server. Only result code 1 sends articleShareSuccess for the
 * shared bean's edit_id.
 */
class ShareResultCallback(private val shareAction: ShareImagesAction) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code == 1) {
            HttpRequestUtils.articleShareSuccess(
                shareAction.bean.edit_id,
                "youxuan",
                ArticleShareDone(this)
            )
        }
    }
}
