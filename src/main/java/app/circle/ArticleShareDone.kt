package app.circle

import app.feedback.QuickToast

/** The server counted the goods post's share. */
class ArticleShareDone(private val callback: ShareResultCallback) : (String) -> Unit {
    override fun invoke(shareNum: String) {
        QuickToast.show("分享成功")
    }
}
