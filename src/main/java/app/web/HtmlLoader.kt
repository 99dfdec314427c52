package app.web

import androidx.core.text.HtmlCompat
import android.widget.TextView

/** Shows HTML text (simple tags such as font colours and bold) in TextViews: `HtmlLoader.fromHtml(html).into(textView)`. */
object HtmlLoader {

    @JvmStatic
    fun fromHtml(html: String?): Request = Request(html ?: "")

    /** Called when the host screen closes; the text is parsed at once, so nothing stays cached to release. */
    @JvmStatic
    fun recycle() {}

    class Request internal constructor(private val html: String) {

        fun into(textView: TextView?) {
            textView?.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
