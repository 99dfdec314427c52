/*
 * Click handler on the VIP screen that, for users whose level_id is 3 or 4, restyles the call
 * button and shows a one-time dialog whose right button is handled by WechatCopyHandler2.
 */
package ui.vip

import android.graphics.Color
import android.view.View
import android.widget.Button
import app.feedback.AppUserPrefs
import app.main.ViewIds
import com.jr.android.App
import com.jr.android.ui.vip.VIPFragment
import com.jalvonia.www.R

class CoCreateUpgradeClickListener(val fragment: VIPFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
//        联创对接
        val userData = App.instance.userInfo().data
        // Any other level leaves both the button and the stored preference unchanged.
        if (userData.level_id == "3" || userData.level_id == "4") {
            fragment.requireView().findViewById<Button>(ViewIds.callBtn)
                .setBackgroundResource(R.drawable.shape_upgrade_lianxi)
            fragment.requireView().findViewById<Button>(ViewIds.callBtn).text = "联创对接"
            fragment.requireView().findViewById<Button>(ViewIds.callBtn).setTextColor(Color.WHITE)
            //弹框代对接
            if (!AppUserPrefs.getValue("isShow", false)) {
                // The flag is stored before the dialog is shown, so the dialog appears only once
                // while that preference is kept, even if it is closed without tapping.
                AppUserPrefs.putValue("isShow", true)
                fragment.isOkDialog()
                    .setTitle("权限开通")
                    .setContent("恭喜您成功升级联创：\n1、添加对接客服申请编码。 \n2、添加客服时请备注邀请码。\n3、申请编码后进入联创群。")
                    .setBtnRight("复制客服微信")
                    .show(WechatCopyHandler2(fragment))
            }
        }
    }
}
