package org.alnotia.http.callback

import java.io.File

/** Download callback: the body is saved to a file, which onResponse receives. */
abstract class OnDownloadListener : HttpCallback<File>() {
    /** Progress on the main thread; key is the request's tag (or its URL). */
    open fun onLoading(key: String, bytesRead: Long, totalCount: Long, isDone: Boolean) {}
}
