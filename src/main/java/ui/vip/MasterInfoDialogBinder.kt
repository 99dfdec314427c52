/*
 * Fills the mentor dialog from the user's referer_parent: a title with the mentor's name, the
 * WeChat ID or a placeholder when it is empty, and the cover image.
 */
package ui.vip

import android.app.Dialog
import org.alnotia.viewHolder.ViewHolder
import org.alnotia.core.image.ImageLoader2
import org.alnotia.utils.text.StringUtils
import com.jr.android.model.UserModel
import com.jr.android.ui.vip.VIPFragment121
import com.jalvonia.www.R

class MasterInfoDialogBinder(val bean: UserModel.DataBean, val fragment: VIPFragment121) : Function2<Dialog, ViewHolder, Unit> {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        val title = String.format("我是您的导师%s", bean.referer_parent.name)
        holder.setText(R.id.titleTv, title)
            .setText(R.id.wechatTv, if (StringUtils.isEmpty(bean.referer_parent.weChatNumber)) "导师尚未填写微信" else bean.referer_parent.weChatNumber)
        // Both the activity and the coverIv view are asserted non-null, so a detached fragment or
        // a missing view throws.
        ImageLoader2.loadImage(fragment.activity!!, bean.referer_parent.coverurl, holder.getImageView(R.id.coverIv)!!)
    }
}
