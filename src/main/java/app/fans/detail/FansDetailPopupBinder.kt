/*
 * Fills a fan's detail popup from the detail object held by the owner. Each text field gets one
 * property, with numbers shown through toString; then the avatar is loaded, the level icon is set
 * from level_id, and the WeChat icon is shown only when weixin_no is not empty. The class is
 * itself a (Dialog, ViewHolder) -> Unit function, so it can be passed wherever the popup expects a
 * binding lambda.
 */
package app.fans.detail

import android.app.Dialog
import androidx.core.view.isVisible
import org.alnotia.core.image.ImageLoader2
import com.jr.android.utils.Utils
import com.jalvonia.www.R
import org.alnotia.utils.text.StringUtils
import org.alnotia.viewHolder.ViewHolder

class FansDetailPopupBinder(
        private val owner: FansDetailPopupOwner
) : (Dialog, ViewHolder) -> Unit {
    /**
     * The WeChat click handler receives this binder, the holder and the dialog, so it works on the
     * same open popup. The date line stays blank when sign_time is empty instead of showing the
     * label alone.
     */
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        val detail = owner.detail
        holder
                .setText(R.id.titleTv, detail.nickname)
                .setText(R.id.dateTv, if (!StringUtils.isEmpty(detail.sign_time)) "最近登录：${detail.sign_time}" else "")
                .setText(R.id.previousMonthTv, detail.income_last_month.toString())
                .setText(R.id.currentMonthTv, detail.income_this_month.toString())
                .setText(R.id.teamNumTv, detail.team_scale.toString())
                .setText(R.id.selfPropelledTv, detail.this_money.toString())
                .setText(R.id.contributiondTv, detail.team_money.toString())
                .setText(R.id.currentMonthOrderTv, detail.this_month_order_count.toString())
                .setText(R.id.lastMonthOrderTv, detail.last_month_order_count.toString())
                .setText(R.id.monthIncomeTv, detail.this_month_money.toString())
                .setText(R.id.nearOrderTimeTv, detail.order_time.toString())
                .setText(R.id.directInviteTimeTv, detail.login_time.toString())
                .setOnClick(FansDetailWechatClick(
                        fansDetail = detail,
                        popupBinder = this,
                        viewHolder = holder,
                        dialog = dialog
                ), R.id.wechatIv)
        val coverIv = holder.getImageView(R.id.coverIv)
        ImageLoader2.loadImage(
                owner.binder.host.fragment.activity!!,
                detail.avatar,
                coverIv!!
        )
        holder.getImageView(R.id.vipTv)?.setBackgroundResource(Utils.getVipCenterIcon(detail.level_id))
        holder.getImageView(R.id.wechatIv)?.isVisible = !StringUtils.isEmpty(detail.weixin_no)

    }

}
