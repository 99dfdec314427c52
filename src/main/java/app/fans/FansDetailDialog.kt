/*
 * Fills the fans detail dialog from the detail object held by the owning FansInfoRunnable. It sets
 * the nickname, last sign-in text, income and team figures, avatar, level badge and WeChat icon. A
 * click on the WeChat icon passes the detail, this binder, the holder and the dialog to
 * FansContactAction.
 */
package app.fans

import android.app.Dialog
import androidx.core.view.isVisible
import com.jr.android.utils.Utils
import com.jalvonia.www.R
import org.alnotia.core.image.ImageLoader2
import org.alnotia.viewHolder.ViewHolder
import org.alnotia.utils.text.StringUtils

internal class FansDetailDialog(@JvmField val owner: FansInfoRunnable) : Function2<Dialog, ViewHolder, Unit> {
    override fun invoke(dia: Dialog, holder: ViewHolder) {
        val detail = owner.detail
        holder.setText(R.id.titleTv, detail.nickname)
                .setText(R.id.dateTv, if (!StringUtils.isEmpty(detail.sign_time)) "最近登录：" + detail.sign_time else "")
                .setText(R.id.previousMonthTv, detail.income_last_month.toString())//上月收入
                .setText(R.id.currentMonthTv, detail.income_this_month.toString())//本月收入
                .setText(R.id.teamNumTv, detail.team_scale.toString())
                .setText(R.id.selfPropelledTv, detail.this_money.toString())
                .setText(R.id.contributiondTv, detail.team_money.toString())
                .setText(R.id.monthIncomeTv, detail.this_month_money.toString())
                .setText(R.id.nearOrderTimeTv, detail.order_time.toString())
                .setText(R.id.directInviteTimeTv, detail.login_time.toString())
                .setOnClick(FansContactAction(detail, this, holder, dia), R.id.wechatIv)
        val coverView = holder.getImageView(R.id.coverIv)
        // The activity is reached through three owner links, and a null activity throws
        // NullPointerException. A missing coverIv view also throws, through the !! on coverView.
        ImageLoader2.loadImage(owner.owner.owner.activity
                ?: throw NullPointerException(), detail.avatar, coverView!!)
        holder.getImageView(R.id.vipTv)?.apply {
            setBackgroundResource(Utils.getVipDrawable(detail.level_id))
        }
        // The WeChat icon is hidden when weixin_no is empty, so its click action cannot be reached
        // in that case.
        holder.getImageView(R.id.wechatIv)?.apply {
            isVisible = !StringUtils.isEmpty(detail.weixin_no)
        }
    }
}
