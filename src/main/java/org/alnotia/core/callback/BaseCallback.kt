package org.alnotia.core.callback

/** Callback of an API reply `{code, msg, data}`, as [DetailCallback]. */
abstract class BaseCallback<T> : DetailCallback<T>()
