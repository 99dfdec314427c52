package org.alnotia.core.mvp

/** A screen driven by presenter P: the presenter registers itself and shows or hides the busy dialog. */
interface BaseView<P> {
    fun setPresenter(presenter: P)

    fun showDialog(content: String)

    fun hideDialog()
}
