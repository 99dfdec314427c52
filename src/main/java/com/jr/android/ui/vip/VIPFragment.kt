/*
 * Loads the member's level data once in start() and fills the level, invite progress and tips. The
 * fetched bean stays in data so outside listeners can read it, for example through wxNo. bindData
 * also labels the invite button and sets its tag. That tag is the only state the button carries
 * from the data answer to a click.
 */
package com.jr.android.ui.vip

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.api.endpoints.ApiUrls
import app.main.ViewIds
import com.jalvonia.www.R
import com.jr.android.model.VIPModel
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.callback.DetailCallback
import org.alnotia.http.HttpRequest
import ui.vip.CoCreateUpgradeClickListener
import ui.vip.InviteCodeCopyListener
import ui.vip.ScrollColorListener
import ui.vip.ShareClickListener
import ui.vip.UpgradeClickListener
import ui.vip.UpgradeRequestCallback

/**
 * The older VIP page: level and invite progress (self_center/get_up_info); the invite button upgrades
 * (self_center/Upgrade) once the conditions are met (tag "1"), else it opens the invite poster; partner
 * levels get the service WeChat.
 */
class VIPFragment : BaseFragment() {

    /**
     * Set by bindData even when the view is gone, so it can be non-null while nothing is drawn.
     */
    var data: VIPModel.DataBean? = null

    /** The service WeChat of the loaded page, "" before. */
    val wxNo: String
        get() = data?.wx_no ?: ""

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.fragment_vip

    override fun onBindListener() {
        val root = requireView()
        root.findViewById<NestedScrollView>(ViewIds.scrollView).setOnScrollChangeListener(ScrollColorListener(this))
        root.findViewById<View>(ViewIds.backTv).setOnClickListener { activity?.onBackPressed() }
        root.findViewById<View>(ViewIds.callBtn).setOnClickListener(CoCreateUpgradeClickListener(this))
        root.findViewById<View>(R.id.inviteCopyTv).setOnClickListener(InviteCodeCopyListener(this))
        root.findViewById<View>(ViewIds.inviteBtn).setOnClickListener(ShareClickListener(this))
        root.findViewById<View>(R.id.upgradeTv).setOnClickListener(UpgradeClickListener(this))
    }

    override fun start() {
        requestData()
    }

    fun requestData() {
        HttpRequest.RequestBuilder(ApiUrls.vip).binder(this).enqueue(object : DetailCallback<VIPModel.DataBean>() {
            // Only success is handled; a failed request leaves the page and data unchanged.
            override fun suc(value: VIPModel.DataBean) = bindData(value)
        })
    }

    fun bindData(value: VIPModel.DataBean) {
        data = value
        // If the view is already destroyed, the data is kept but nothing is written.
        val root = view ?: return
        root.findViewById<TextView>(R.id.levelTv).text = value.level_name
        // For example, invite_num 3 and need_invite 10 read as 3/10.
        root.findViewById<TextView>(R.id.progressTv).text = "已邀请 ${value.invite_num}/${value.need_invite} 位有效会员"
        root.findViewById<TextView>(R.id.tipsTv).text = value.tips
        root.findViewById<TextView>(ViewIds.inviteBtn).apply {
            // The tag is cleared when not upgradable, so a reload that turns is_upgrade off also
            // returns the button to inviting.
            tag = if (value.is_upgrade == 1) "1" else null
            text = if (value.is_upgrade == 1) "立即升级${value.next_level_name ?: ""}" else "邀请好友"
        }
    }

    /** The invite button once upgradable: asks for the upgrade. */
    fun handleTaggedClick() {
        HttpRequest.RequestBuilder(ApiUrls.vipUpgrade).binder(this).enqueue(UpgradeRequestCallback(this))
    }
}
