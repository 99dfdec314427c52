package lib.base.util

import android.net.Uri

/** URL checks. */
object UrlUtils {

    /** True for an http(s) URL with a host. */
    @JvmStatic
    fun isHttpUrlFormRight(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url.trim())
        val scheme = uri.scheme?.lowercase()
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }
}
