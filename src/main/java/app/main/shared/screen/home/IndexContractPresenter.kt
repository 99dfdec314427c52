package app.main.shared.screen.home

import org.alnotia.core.mvp.BasePresenter

/** Presenter of the home tab: start() loads the category tabs. */
interface IndexContractPresenter : BasePresenter {

    fun requestCategory()
}
