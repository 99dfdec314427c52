package app.main.shared.screen.home

import com.jr.android.newModel.HomeCategoryPlusModel
import org.alnotia.core.mvp.BaseView

/** The home tab (HomeFragment): its category tabs come from IndexPresenter. */
interface IndexContractView : BaseView<IndexContractPresenter> {

    fun requestCategorySuc(categoryModel: HomeCategoryPlusModel)

    fun requestCateGoryFailed(msg: String)
}
