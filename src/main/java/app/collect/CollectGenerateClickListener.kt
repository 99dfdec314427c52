/*
 * Starts poster generation at page 0 behind a loading dialog when at least one item is selected;
 * otherwise prompts with a toast.
 */
package app.collect

import android.view.View
import com.jr.android.ui.collect.CollectListFragment

class CollectGenerateClickListener(val fragment: CollectListFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.selectorList.size() > 0) {
            fragment.loadingDialog.show("生成中")
            fragment.shareAll(0)
        } else {
            fragment.toast("至少选择一件商品")
        }
    }
}
