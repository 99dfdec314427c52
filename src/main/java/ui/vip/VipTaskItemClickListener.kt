/*
 * Handles taps on child views inside task list items and acts on the task id. The id is stored in
 * fragment.idStr before the branch runs, and TaskCompleteCallback later reads it to report
 * completion. Each known id then opens its own screen, share flow, auth or ad load, while an
 * unknown id only records the id.
 */
package ui.vip

import android.view.View
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.text.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jr.android.App
import com.jr.android.newModel.TaskData
import com.jr.android.ui.cmGame.CmGameListActivity
import com.jr.android.ui.common.by.BYMainActivity
import com.jr.android.ui.setting.safety.BindWechatActivity
import com.jr.android.ui.share.ShareActivity
import com.jr.android.ui.vip.VipCenterFragment
import com.jr.android.utils.BCUtils

class VipTaskItemClickListener(@JvmField val fragment: VipCenterFragment) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        // The item comes from fragment.taskAdapter rather than the adapter argument, and a null
        // item ends the handler.
        val item = fragment.taskAdapter.getItem(position) as TaskData?
        item?.also {

            fragment.idStr = it.id
            when (it.id) {
                "2" ->
                    NavigationBuilder(fragment.context, BYMainActivity::class.java)
                        .addParams("id", arrayOf(fragment.idStr))
                        .navigation()
                "6" -> {//邀请好友
                    App.instance.userInfo()?.data?.also { userData ->
                        if(StringUtils.isEmpty(userData.invite_code)) {
                            fragment
                                .isOkDialog()
                                .default("执行该操作需要绑定邀请人")
                                .setBtnRight("去填写")
                                .setBtnLeft("稍后填写")
                                .show(BindInviteCodeHandler(userData, this))
                            return
                        }
                        ShareActivity.action(fragment.activity!!, userData.invite_code, "signin_redpacket")
                    }
                }
                "8" -> {
                    // The screen's result comes back to TaskResultHandler, which receives this
                    // listener.
                    fragment.startActivity(BindWechatActivity::class.java)
                        .navigation(TaskResultHandler(this@VipTaskItemClickListener))
                }
                "7" -> {
                    // Auth starts only when no tb_rid is stored; otherwise the tap does nothing.
                    if (StringUtils.isEmpty(App.instance.userInfo().data.tb_rid)) {
                        BCUtils.auth(fragment.baseActivity)
                    }
                }
                "9" -> {
                    CmGameListActivity.action(fragment.context!!)
                }
                "1" -> {
                    fragment.loadAd2()
                }
            }
        }
    }
}
