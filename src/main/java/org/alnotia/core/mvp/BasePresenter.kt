package org.alnotia.core.mvp

/** A screen's presenter: start() runs its first requests. */
interface BasePresenter {
    fun start()
}
