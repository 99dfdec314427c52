package app.ui.index.findgoodthings

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jr.android.newModel.FGTModel
import com.jr.android.newModel.FGTSpecialData
import com.jr.android.ui.index.findGoodThings.FGTActivity

/**
 * The arguments of each tab's list: its talent category ("talentcat", read by FGTListLoader) and
 * the detail page address that an article's id is appended to ("detail").
 */
class TabPageProvider(
        private val tabs: List<FGTSpecialData>,
        private val model: FGTModel,
        private val activity: FGTActivity
) : (Int, Fragment) -> Unit {
    override fun invoke(position: Int, fragment: Fragment) {
        fragment.arguments = Bundle().apply {
            putString("talentcat", tabs.getOrNull(position)?.talentcat ?: "")
            putString("detail", model.detail ?: "")
        }
    }
}
