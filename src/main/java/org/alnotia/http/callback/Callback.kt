package org.alnotia.http.callback

/**
 * Request callback: onStart, then onResponse (value parsed from the JSON body as T, null when the
 * body is empty) or onFailure, then onEnd; all on the main thread.
 */
abstract class Callback<T> : RequestCallback<T>() {
    open fun onStart() {}

    abstract fun onResponse(value: T?)

    /** isNetworkError: the request did not get through (I/O); false for a body that did not parse. */
    abstract fun onFailure(e: Throwable, isNetworkError: Boolean)

    open fun onEnd() {}
}
