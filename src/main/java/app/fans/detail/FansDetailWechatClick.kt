package app.fans.detail

import android.app.Dialog
import android.view.View
import com.jr.android.newModel.FansDetail
import org.alnotia.utils.ClipboardHelper
import org.alnotia.utils.text.StringUtils
import org.alnotia.viewHolder.ViewHolder

/** The WeChat icon of a fan's popup: copies the fan's WeChat id, closes the popup, opens WeChat. */
class FansDetailWechatClick(
    private val fansDetail: FansDetail,
    private val popupBinder: FansDetailPopupBinder,
    private val viewHolder: ViewHolder,
    private val dialog: Dialog
) : (View, ViewHolder) -> Unit {
    override fun invoke(view: View, vh: ViewHolder) = copyAndOpen(fansDetail, viewHolder, dialog)
}

/** The WeChat icon of a fan's popup on the search: as FansDetailWechatClick. */
class FansSearchWechatClick(
    private val fansDetail: FansDetail,
    private val popupBinder: FansSearchDetailPopupBinder,
    private val viewHolder: ViewHolder,
    private val dialog: Dialog
) : (View, ViewHolder) -> Unit {
    override fun invoke(view: View, vh: ViewHolder) = copyAndOpen(fansDetail, viewHolder, dialog)
}

private fun copyAndOpen(detail: FansDetail, holder: ViewHolder, dialog: Dialog) {
    if (StringUtils.isEmpty(detail.weixin_no)) return
    ClipboardHelper.copyTxt(holder.context, detail.weixin_no, "微信复制成功")
    dialog.dismiss()
    if (isWxAppInstalled(holder.context)) openWx(holder.context)
}
