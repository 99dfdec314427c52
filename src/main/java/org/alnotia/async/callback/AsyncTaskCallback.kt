package org.alnotia.async.callback

/** Work for DelayExecutor.action: onASync runs on a worker thread, onAccept/onError on the main thread. */
interface AsyncTaskCallback<T> {
    @Throws(Exception::class)
    fun onASync(): T

    fun onAccept(value: T)

    fun onError(e: Exception) {
        e.printStackTrace()
    }
}
