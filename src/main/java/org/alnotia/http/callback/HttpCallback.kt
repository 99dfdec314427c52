package org.alnotia.http.callback

/** Typed request callback; see [Callback]. */
abstract class HttpCallback<T> : Callback<T>()
