package app.main.core.ui.user

import android.app.Dialog
import android.view.View
import com.jalvonia.www.R
import com.jr.android.model.UserModel
import com.jr.android.ui.user.UserFragment
import com.jr.android.utils.ShareLocalUtils
import org.alnotia.utils.ClipboardHelper
import org.alnotia.utils.text.StringUtils
import org.alnotia.viewHolder.ViewHolder

/**
 * Wires the "contact my tutor" dialog (dialog_call_boss): the close icon dismisses it; the copy button copies
 * the tutor's WeChat number and opens WeChat, or says that the tutor has not filled one in.
 */
class CallBossDialogInitializer(val data: UserModel.DataBean, val fragment: UserFragment) : (Dialog, ViewHolder) -> Unit {

    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setOnClick({ _: View, _: ViewHolder -> dialog.dismiss() }, R.id.closeIv)
            .setOnClick({ _: View, _: ViewHolder ->
                val weChat = data.tutor?.weChatNumber
                if (StringUtils.isEmpty(weChat)) {
                    fragment.toast("导师尚未填写微信")
                } else {
                    ClipboardHelper.copyTxt(fragment.activity, weChat)
                    fragment.toast("复制成功，正在拉起微信")
                    ShareLocalUtils.openWechat(fragment.activity)
                }
                dialog.dismiss()
            }, R.id.copyTv)
    }
}
