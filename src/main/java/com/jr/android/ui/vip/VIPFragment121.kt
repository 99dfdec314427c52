/*
 * Fills a fuller VIP page from the level endpoint plus a separate ad request; pull-to-refresh
 * sends both again. bindData stores the level bean in data and writes level, progress, income,
 * tips and the invite code, which comes from the cached user info. It also decides whether the
 * apply button shows. showMaster needs a bound inviter, and applyUpgrade posts the upgrade. loadAd
 * plays a reward video whose callbacks report a task and reload the page.
 */
package com.jr.android.ui.vip

import android.view.View
import android.widget.TextView
import app.ads.RewardVideoAdLoader
import app.api.endpoints.ApiUrls
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.model.VIPModel
import com.jr.android.utils.HttpRequestUtils
import com.jr.android.utils.PayDialog
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.http.HttpRequest
import org.alnotia.utils.text.StringUtils
import ui.vip.BackClickListener
import ui.vip.BindInviteCallback
import ui.vip.InviteCodeClickListener
import ui.vip.MasterInfoDialogBinder
import ui.vip.ShouYiClickListener
import ui.vip.VipAdCallback
import ui.vip.VipClickListener
import ui.vip.VipFragmentCallback
import ui.vip.VipUpgradeCallback
import ui.vip.VipUpgradeClickListener

/**
 * The VIP page of version 1.2.1: level and invite progress (self_center/get_up_info), invite code,
 * tutor, income, a reward video, inviting friends and the upgrade (self_center/Upgrade when the
 * conditions are met, else the tutor or the service WeChat).
 */
class VIPFragment121 : BaseFragment() {

    /**
     * Replaced on each bindData, so readers such as wxNo see the last loaded page.
     */
    var data: VIPModel.DataBean? = null

    /** The service WeChat of the loaded page, "" before. */
    val wxNo: String
        get() = data?.wx_no ?: ""

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.fragment_vip121

    override fun onBindListener() {
        val root = requireView()
        root.findViewById<View>(R.id.backIv).setOnClickListener(BackClickListener(this))
        root.findViewById<View>(R.id.inviteCodeTv).setOnClickListener(InviteCodeClickListener(this))
        root.findViewById<View>(R.id.shouyiTv).setOnClickListener(ShouYiClickListener(this))
        root.findViewById<View>(R.id.adTv).setOnClickListener(VipClickListener(this))
        root.findViewById<View>(R.id.inviteTv).setOnClickListener(VipClickListener(this))
        root.findViewById<View>(R.id.upgradeTv).setOnClickListener(VipUpgradeClickListener(this))
        onClick({ showMaster() }, R.id.masterTv)
        onClick({ applyUpgrade() }, R.id.applyTv)
        // Pull-to-refresh repeats both requests of requestData.
        root.findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { requestData() }
    }

    override fun start() {
        requestData()
    }

    fun requestData() {
        // The level answer goes to VipFragmentCallback and the ad answer to VipAdCallback; this
        // method does not wait for either.
        HttpRequest.RequestBuilder(ApiUrls.vip).binder(this).enqueue(VipFragmentCallback(this))
        HttpRequest.RequestBuilder(ApiUrls.vipAd).binder(this).enqueue(VipAdCallback())
    }

    fun bindData(value: VIPModel.DataBean) {
        data = value
        // data is stored before this check, so an answer arriving after the view is gone still
        // updates it.
        val root = view ?: return
        // The invite code comes from the cached user info, not from this answer. An empty or
        // missing code becomes a prompt to fill in the inviter.
        val code = App.instance.userInfo().data?.invite_code
        root.findViewById<TextView>(R.id.levelTv).text = value.level_name
        root.findViewById<TextView>(R.id.progressTv).text =
            "已邀请 ${value.invite_num}/${value.need_invite} 位有效会员，可升级${value.next_level_name ?: ""}"
        // Missing income fields show 0.00 instead of null.
        root.findViewById<TextView>(R.id.incomeTv).text = "累计收益 ¥${value.total_income ?: "0.00"}  本月 ¥${value.month_income ?: "0.00"}"
        root.findViewById<TextView>(R.id.inviteCodeTv).text =
            String.format("邀请码：%s", if (StringUtils.isEmpty(code)) "去填写邀请人" else code)
        root.findViewById<TextView>(R.id.tipsTv).text = value.tips
        // The apply button shows only when is_upgrade is 1, so applyUpgrade can be reached only in
        // that state.
        root.findViewById<View>(R.id.applyTv).visibility = if (value.is_upgrade == 1) View.VISIBLE else View.GONE
    }

    /** The tutor's card, or the bind-inviter prompt when there is none. */
    private fun showMaster() {
        // Without cached user info the tap does nothing.
        val bean = App.instance.userInfo().data ?: return
        // With no parent inviter, a prompt to bind one appears instead of the card.
        if (bean.referer_parent == null) {
            isOkDialog().default_("执行该操作需要绑定邀请人").setBtnRight("去填写").setBtnLeft("稍后填写")
                .show(BindInviteCallback(this))
            return
        }
        SearchDialogBuilder(requireContext(), R.layout.dialog_master_info).show(MasterInfoDialogBinder(bean, this))
    }

    private fun applyUpgrade() {
        HttpRequest.RequestBuilder(ApiUrls.vipUpgrade).binder(this).enqueue(VipUpgradeCallback(this))
    }

    /** The tutor's WeChat card. */
    fun callBoassDialog() {
        PayDialog.callBoassDialog(requireActivity())
    }

    /** A reward video; watching it to the end completes the video task (id "1") and reloads. */
    fun loadAd() {
        // The ad loader needs a BaseActivity host. With any other host nothing happens and no
        // dialog shows.
        val host = activity as? BaseActivity ?: return
        loadingDialog.show("加载中")
        // The four lambdas, in order: the first closes the dialog. The second reports task "1"
        // complete; on success it toasts and reruns requestData, on failure it only toasts. The
        // third asks to retry and closes the dialog. The fourth closes the dialog.
        RewardVideoAdLoader(host).loadAd(
            { _ -> loadingDialog.dismiss() },
            { HttpRequestUtils.taskComplete(host, "1", { msg -> toast(msg); requestData() }, { msg -> toast(msg) }) },
            { toast("请重试"); loadingDialog.dismiss() },
            { loadingDialog.dismiss() }
        )
    }
}
