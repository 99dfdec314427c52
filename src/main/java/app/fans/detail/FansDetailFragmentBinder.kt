/*
 * Binds a fan detail dialog for the fragment host: it reads host.fansDetail once per invocation
 * and writes names, dates, income and team figures into the ViewHolder's views, loads the avatar
 * and badge, and wires the contact icon. The click handler closes over that snapshot and the
 * dialog passed in.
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

class FansDetailFragmentBinder(private val host: FansDetailFragmentHost) : (Dialog, ViewHolder) -> Unit {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        val fansDetail = host.fansDetail
        // When sign_time is present it gets a label prefix; when it is empty, dateTv is set to an
        // empty string so the label never shows alone.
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
                    ClipboardHelper.copyTxt(holder.context, fansDetail.weixin_no, "微信复制成功")
                    // The dialog is dismissed after copying, whether or not openWx then runs.
                    dialog.dismiss()
                    if (isWxAppInstalled(holder.context)) {
                        openWx(holder.context)
                    }
                }
            }, R.id.wechatIv)

        val coverIv = holder.getImageView(R.id.coverIv)
        ImageLoader2.loadImage(host.page.holder.owner.activity!!, fansDetail.avatar, coverIv!!)
        // The badge background comes from Utils.getVipDrawable for level_id.
        holder.getImageView(R.id.vipTv)?.setBackgroundResource(Utils.getVipDrawable(fansDetail.level_id))
        holder.getImageView(R.id.wechatIv)?.isVisible = !StringUtils.isEmpty(fansDetail.weixin_no)

    }
}
