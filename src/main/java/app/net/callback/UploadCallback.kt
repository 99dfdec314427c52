package app.net.callback

import org.alnotia.http.callback.HttpCallback

/** Callback of a request that sends files (RequestBuilder.addFile): it also reports upload progress. */
abstract class UploadCallback<T> : HttpCallback<T>() {
    open fun onLoading(fileName: String, current: Long, total: Long, done: Boolean) {}
}
