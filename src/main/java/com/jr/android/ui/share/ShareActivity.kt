/*
 * Shows groups of invite posters as tabs above a banner fragment and loads them from
 * self_center/invite_share_v2. onInit embeds ShareFragment and hands it the page's refresh layout.
 * onInitLayout fills in the invite code, and start sends the request through a callback that is
 * given this activity. showInvite stores the model and rebuilds the tab strip; its selection
 * listener receives the group data and this activity.
 */
package com.jr.android.ui.share

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.share.invite.InviteTabListener
import app.share.invite.ShareBackClickListener
import app.share.invite.ShareClickListener
import app.share.invite.ShareCopyClickListener
import app.share.invite.ShareInviteCallback
import app.share.invite.ShareRefreshListener
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.newModel.ShareInvite2Model
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.http.HttpRequest

/**
 * 邀请好友: invite posters in groups (one tab each) as a banner of cards; the card shown is shared
 * (ShareDialog.share) or its invite words copied. A share started from the sign-in page (type
 * "signin_redpacket") pays the day's share task.
 */
class ShareActivity : BaseActivity() {

    companion object {
        /**
         * type defaults to empty, so a plain launch still carries an empty "type" param;
         * inviteCode may also be empty, and onInitLayout then falls back to the signed-in user's
         * code.
         */
        fun action(context: Context, inviteCode: String, type: String = "") {
            NavigationBuilder(context, ShareActivity::class.java)
                .addParams("inviteCode", inviteCode)
                .addParams("type", type)
                .navigation()
        }
    }

    /** The posters as last loaded (null until then). */
    var model: ShareInvite2Model? = null

    lateinit var shareFragment: ShareFragment

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_share

    override fun onInit() {
        fitSystemWindows(findViewById(R.id.titleContainer))
        shareFragment = ShareFragment()
        // commitNow attaches the fragment synchronously, so shareFragment is in place before the
        // next line gives it the refresh layout.
        supportFragmentManager.beginTransaction().replace(R.id.bannerContainer, shareFragment).commitNow()
        shareFragment.refreshLayout = findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout)
    }

    override fun onInitLayout() {
        // Order of precedence: a non-empty launch param wins, then the user's invite_code, then
        // empty. For example, param "" with invite_code "AB12" gives "AB12".
        val code = getParams("inviteCode", "").ifEmpty { App.instance.userInfo().data?.invite_code ?: "" }
        // An empty code blanks the label instead of showing the prefix with nothing after it.
        findViewById<TextView>(R.id.inviteCodeTv).text = if (code.isEmpty()) "" else "我的邀请码：$code"
    }

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener(ShareBackClickListener(this))
        findViewById<TextView>(R.id.copyTv).setOnClickListener(ShareCopyClickListener(this))
        findViewById<TextView>(R.id.shareTv).setOnClickListener(ShareClickListener(this))
        findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(ShareRefreshListener(this))
    }

    override fun start() {
        requestData()
    }

    fun requestData() {
        HttpRequest.RequestBuilder("self_center/invite_share_v2")
            .binder(this)
            .enqueue(ShareInviteCallback(this))
    }

    /** The groups as tabs; the first one's posters show. */
    fun showInvite(m: ShareInvite2Model) {
        model = m
        val invite = m.data ?: return
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        // Listeners and tabs are cleared first so a repeated showInvite does not stack listeners
        // or duplicate tabs. The new listener is added before the tabs, so it sees the final
        // select.
        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()
        tabs.addOnTabSelectedListener(InviteTabListener(invite, this))
        // A null list counts as empty: no tabs are added and the strip is hidden.
        invite.list.orEmpty().forEachIndexed { index, group ->
            val tab = layoutInflater.inflate(R.layout.layout_tab2, tabs, false)
            getView<TextView>(R.id.titleTv, tab).apply {
                text = group.name
                // The title view carries its group's index in invite.list as its tag.
                tag = index
            }
            getView<TextView>(R.id.indicatorTv, tab).visibility = View.GONE
            // Each tab is added unselected, so no selection event fires per tab; the single select
            // at the end fires the listener once.
            tabs.addTab(tabs.newTab().setCustomView(tab), false)
        }
        // The strip shows only with two or more groups; with one group it is hidden, but that tab
        // is still selected below.
        tabs.visibility = if (tabs.tabCount > 1) View.VISIBLE else View.GONE
        tabs.getTabAt(0)?.select()
    }
}
