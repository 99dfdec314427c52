package app.main.base.ui.web

import com.orhanobut.logger.Logger

/** Scrolling of the special page (left, top, old left, old top): logged for the page's scroll tracking. */
object ScrollChangedListener : (Int, Int, Int, Int) -> Unit {
    override fun invoke(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (t != oldt) Logger.d("special page scroll: $oldt -> $t")
    }
}
