package app.main.screen.admoney

import com.jr.android.model.ValneFenModel
import org.alnotia.core.mvp.BaseView

/** The value page (ValneFenActivity) as ADMoneyPresenter drives it. */
interface View2 : BaseView<Presenter> {

    /** The amount typed in the exchange box (0 when it is not a number). */
    fun getAmountCount(): Int

    fun requestDataSuc(model: ValneFenModel.DataBean)

    /** Points were exchanged for gold. */
    fun requestDHSuc()

    /** Points were exchanged for yuanbao. */
    fun requestDHSJSuc()
}
