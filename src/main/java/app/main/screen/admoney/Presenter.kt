package app.main.screen.admoney

import org.alnotia.core.mvp.BasePresenter

/** Presenter of the value page: start() loads it (`virture/index`). */
interface Presenter : BasePresenter {

    /** Exchanges [count] points for gold coins. */
    fun requestDH(count: Int)

    /** Exchanges [count] yuanbao. */
    fun requestDHSJ(count: Int)
}
