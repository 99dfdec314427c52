/*
 * A click opens a confirm dialog with upgrade instructions; its buttons are handled by
 * WechatCopyHandler2 for the fragment.
 */
package ui.vip

import android.view.View
import com.jr.android.ui.vip.VIPFragment

class UpgradeClickListener(val fragment: VIPFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.isOkDialog().setTitle("权限开通")
            .setContent("恭喜您成功升级联创：\n1、添加对接客服申请编码。 \n2、添加客服时请备注邀请码。\n3、申请编码后进入联创群。")
            .setBtnRight("复制客服微信")
            .show(WechatCopyHandler2(fragment))
    }
}
