package app.main.screen.admoney

import org.alnotia.core.mvp.BasePresenter

/** Presenter of the value page: start() loads it (`virture/index`). */
interface Presenter : BasePresenter {

    /** Exchanges [count] points for gold coins. */
    fun requestDH(count: Int)

    /** Exchanges [count] points for yuanbao. */
    fun requestDHSJ(count: Int)
}
