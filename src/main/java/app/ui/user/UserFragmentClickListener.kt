/*
 * Routes every click on the user fragment by view id. Most branches store a NavigationBuilder in
 * navigator and fall through to one navigation() call at the end. Branches that open screens
 * themselves, copy text, or find their data missing return early, so nothing else runs. Branches
 * that need loaded data (model, qdModel, center) silently do nothing while it is null.
 */
package app.ui.user

import android.content.Intent
import android.view.View
import com.jr.android.ui.WebActivity
import com.jr.android.ui.collect.CollectActivity
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.ui.notice.MsgPlusActivity
import com.jr.android.ui.setting.SettingActivity
import com.jr.android.ui.shouYi.ShouYiActivity
import com.jr.android.ui.signinRedpacket.IntegralDetailActivity
import com.jr.android.ui.user.QuYuDaiLiActivity
import com.jr.android.ui.user.UserFragment
import com.jr.android.ui.user.balance.BalanceActivity
import com.jr.android.ui.vip.VipGoldActivity
import com.jr.android.utils.RouteUtils
import com.jalvonia.www.R
import app.main.ViewIds
import app.feedback.EventBusManager
import org.alnotia.utils.text.StringUtils
import org.alnotia.utils.ClipboardHelper
import lib.base.router.navigation.NavigationBuilder

class UserFragmentClickListener(private val fragment: UserFragment):(View)->Unit{
    override fun invoke(view: View) {
        // Stays null for branches that launch their own screens, so the final safe call skips
        // them.
        var navigator:NavigationBuilder? = null
        when(view.id){
            R.id.userContainer->return
            //代理跳转
            R.id.card00->navigator=
                fragment.qdModel?.let {
                    fragment.startActivity(QuYuDaiLiActivity::class.java)
                        .addParams("title", "${it.basic.area_name}代理")
                }
            //公告跳转
            R.id.noticeTv->{
                fragment.model?.data?.notice?.let {
                    WebActivity.startAction(fragment.activity,it.title,it.h5url)
                }
                // Returns whether a notice existed or not, since this branch never sets navigator.
                return
            }
            //复制邀请码
            R.id.inviteCodeCopyIv-> navigator=run{
                // Inside run, return leaves invoke itself, so a missing model ends the click here.
                val userData = fragment.model?.data?:return
                // An empty code makes the bind-flow builder the value of run, which is then
                // navigated below. A non-empty code is copied, and the click ends after the toast.
                if (StringUtils.isEmpty(userData.invite_code)){
                    BindInviteCodeActivity.updateInviteCode(fragment.activity!!, 3)
                }else{
                    ClipboardHelper.copyTxt(
                        fragment.activity!!,
                        userData.invite_code)
                    fragment.toast("复制成功")
                    return
                }
            }
            //跳转消息通知
            R.id.msgTv->navigator=run {
                fragment.model ?: return
                // The unread dot is hidden only once the model exists. With no model the dot stays
                // and nothing opens.
                fragment.view!!.findViewById<View>(ViewIds.msgDotView).visibility=View.GONE
                fragment.startActivity(MsgPlusActivity::class.java)
            }
            //跳转到金币页面
            R.id.goldTv,R.id.goldHintTv->navigator=fragment.startActivity(VipGoldActivity::class.java)
            //设置跳转
            R.id.settingIv->navigator=fragment.startActivity(SettingActivity::class.java)
                .addParams("title", "设置")
            //通知首页切换页签
            R.id.withdrawDayTv->EventBusManager.send(Intent().putExtra("index",1),"homeIndex")
            //我的收藏
            R.id.footerHintTv,R.id.footerTv->CollectActivity.action(fragment.context!!, false)
            //我的积分
            R.id.integralTv,R.id.integralHintTv->IntegralDetailActivity.action(fragment.context!!)
            //提现
            R.id.withdrawTv-> navigator=run{
                // Passes the loaded model's income under "data", so the balance screen cannot open
                // before the model loads.
                val userData=fragment.model ?: return
                fragment.startActivity(BalanceActivity::class.java)
                    .addParams("data", userData.data.income)
            }
            //跳转规则
            R.id.moneyValueTv->WebActivity.startAction(
                fragment.context,
                "收益规则",
                "https://api.shop.example/webapp/shakerule")

            R.id.valueTv->{
                //跳转第一个菜单的路由
                val center = fragment.center?: return
                // Only the first entry's route is followed. A null or empty center does nothing.
                if (!center.isEmpty())
                    RouteUtils.navigation(fragment.context!!,center[0].route)
            }
            //收益跳转
            R.id.shouyiTv0,R.id.shouyiTv1,R.id.shouyiTv2,R.id.shouyiTv3,
            R.id.shouyiTv0Hint,R.id.shouyiTv1Hint,R.id.shouyiTv2Hint,R.id.shouyiTv3Hint->{
                // Income screens open only after the model has loaded.
                fragment.model ?: return
                ShouYiActivity.start(fragment.activity!!)
            }
            else->return
        }
        // The one place where builders chosen above are launched.
        navigator?.navigation()

    }

}
