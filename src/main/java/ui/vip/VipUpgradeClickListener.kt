/*
 * Chooses the upgrade dialog by the cached user's level. Levels "3" and "4" get an instructions
 * dialog whose right button is wired to WechatCopyHandler, and any other level opens the
 * fragment's callBoassDialog.
 */
package ui.vip

import android.view.View
import com.jr.android.App
import com.jr.android.ui.vip.VIPFragment121

/**
 * 点击升级
 */
class VipUpgradeClickListener(
    val fragment: VIPFragment121
):View.OnClickListener {

    override fun onClick(view: View) {
        val bean = App.instance.userInfo().data
        when(bean.level_id){
            "3","4"->{
                fragment.isOkDialog()
                    .setTitle("权限开通").setContent("恭喜您成功升级联创：\n1、添加对接客服申请编码。 \n2、添加客服时请备注邀请码。\n3、申请编码后进入联创群。")
                    .setBtnRight("复制客服微信")
                    .show(WechatCopyHandler(fragment))
            }
            else->{
                fragment.callBoassDialog()
            }
        }
    }

}
