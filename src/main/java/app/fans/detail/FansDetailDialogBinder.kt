/*
 * Fills a fan detail dialog from host.fansDetail each time it is invoked with the dialog and its
 * ViewHolder: text fields, avatar, level badge and a copy-contact button. The click handler
 * captures that same fansDetail and the dialog, so it acts on the data read at binding time.
 */
package app.fans.detail

import android.app.Dialog
import androidx.core.view.isVisible
import com.jr.android.utils.Utils
import com.jalvonia.www.R
import org.alnotia.core.image.ImageLoader2
import org.alnotia.utils.ClipboardHelper
import org.alnotia.utils.text.StringUtils
import org.alnotia.viewHolder.ViewHolder

class FansDetailDialogBinder(private val host: FansDetailHost) : (Dialog, ViewHolder) -> Unit {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        val fansDetail = host.fansDetail
        // An empty sign_time gives a blank dateTv instead of a bare prefix; every other value in
        // the chain is shown through toString().
        holder.setText(R.id.titleTv, fansDetail.nickname)
            .setText(R.id.dateTv, if (!StringUtils.isEmpty(fansDetail.sign_time)) "最近登录：" + fansDetail.sign_time else "")
            .setText(R.id.previousMonthTv, fansDetail.income_last_month.toString())
            .setText(R.id.currentMonthTv, fansDetail.income_this_month.toString())
            .setText(R.id.teamNumTv, fansDetail.team_scale.toString())
            .setText(R.id.selfPropelledTv, fansDetail.this_money.toString())
            .setText(R.id.contributiondTv, fansDetail.team_money.toString())
            .setText(R.id.monthIncomeTv, fansDetail.this_month_money.toString())
            .setText(R.id.nearOrderTimeTv, fansDetail.order_time.toString())
            .setText(R.id.directInviteTimeTv, fansDetail.login_time.toString())
            .setOnClick({ _, _ ->
                if (!StringUtils.isEmpty(fansDetail.weixin_no)) {
                    // The copy happens before dismiss, and openWx is tried only when
                    // isWxAppInstalled is true, so the number stays copied either way.
                    ClipboardHelper.copyTxt(holder.context, fansDetail.weixin_no, "微信复制成功")
                    dialog.dismiss()
                    if (isWxAppInstalled(holder.context)) {
                        openWx(holder.context)
                    }
                }
            }, R.id.wechatIv)

        val coverIv = holder.getImageView(R.id.coverIv)
        ImageLoader2.loadImage(host.page.holder.owner.activity!!, fansDetail.avatar, coverIv!!)
        holder.getImageView(R.id.vipTv)?.setBackgroundResource(Utils.getVipCenterIcon(fansDetail.level_id))
        // The icon is hidden when weixin_no is empty, matching the guard inside its click handler.
        holder.getImageView(R.id.wechatIv)?.isVisible = !StringUtils.isEmpty(fansDetail.weixin_no)

    }
}
