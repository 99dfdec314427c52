package app.collect

import android.view.View
import com.jr.android.ui.collect.FooterListFragment

/**
 * Refuses more than nine selected items, matching the toast's nine-image WeChat limit; with one to
 * nine selected, starts poster generation at page 0 behind a loading dialog; with none, prompts.
 */
class FooterGenerateClickListener(private val fragment: FooterListFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.selectorList.size() > 9) {
            fragment.toast("微信最多支持分享9张图")
            return
        }
        if (fragment.selectorList.size() > 0) {
            fragment.loadingDialog.show("生成中")
            fragment.shareAll(0)
        } else {
            fragment.toast("至少选择一件商品")
        }
    }
}
