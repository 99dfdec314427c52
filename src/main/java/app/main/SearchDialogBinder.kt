/*
 * Binds the search dialog. The taobao, jd and pdd views each get a SearchDialogClickListener that
 * searches for this keyword, and the title shows the keyword. The clipboard is then overwritten
 * with an empty string.
 */
package app.main

import android.app.Dialog
import com.orhanobut.logger.Logger
import com.jr.android.BaseActivity
import com.jalvonia.www.R
import org.alnotia.viewHolder.ViewHolder
import org.alnotia.utils.ClipboardHelper

class SearchDialogBinder(val activity: BaseActivity, val keyword: String) : (Dialog, ViewHolder) -> Unit {
  override fun invoke(dialog: Dialog, viewHolder: ViewHolder) {
    viewHolder.setOnClick(SearchDialogClickListener(this, dialog), R.id.taobaoTv, R.id.jdTv, R.id.pddTv)
    viewHolder.setText(R.id.titleTv, keyword)
    // clear the copied text
    ClipboardHelper.copyTxt(activity, "")
    Logger.e("已显示搜索框" + activity.javaClass.simpleName)
  }
}
