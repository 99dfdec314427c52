package app.main.shared.screen.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jr.android.newModel.HomeCategoryPlusModel

/** Arguments of each home tab page: the category's id, site and name ("id", "site", "key", "name"). */
class CategoryFragmentFactory(private val model: HomeCategoryPlusModel) : (Int, Fragment) -> Unit {

    override fun invoke(position: Int, fragment: Fragment) {
        val item = model.data.list.getOrNull(position) ?: return
        fragment.arguments = Bundle().apply {
            putString("id", item.category_id.toString())
            putString("site", item.site ?: "")
            putString("key", item.name ?: "")
            putString("name", item.name ?: "")
        }
    }
}
