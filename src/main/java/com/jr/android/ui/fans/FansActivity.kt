/*
 * Shows the user's fan summary page. start sends three separate requests whose callbacks fill the
 * counts, the level line and a five-row recent list, while showWechat fills the WeChat line at
 * once from the cached user info. The rows open a fan's detail through FansRowClick, and the count
 * blocks open the list and search screens. The bind dialog is built in showBindWechat and kept in
 * dialog for onBindFailed. It sends its text through bindWechat, and every dismissal calls
 * showWechat again, so the labels follow whatever weixin_no the user info holds at that moment.
 */
package com.jr.android.ui.fans

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.fans.detail.FansDetailFragmentHost
import app.fans.detail.FansRowClick
import app.fans.detail.FansWechatBindCallback
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.model.FansModel
import com.jr.android.newModel.FansNumberData
import com.jr.android.ui.adapter.FansListAdapter
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.core.callback.DetailCallback
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.http.HttpRequest
import org.alnotia.http.callback.HttpCallback
import org.alnotia.utils.text.StringUtils

/**
 * 我的粉丝: how many fans the user has (all, direct, through fans, new today, by level), the newest
 * of them, the ways into the lists and the search, and the user's own WeChat id for fans to reach
 * them (bound here when missing).
 */
class FansActivity : BaseActivity() {

    /** The WeChat id dialog while it shows. */
    lateinit var dialog: Dialog

    /**
     * One adapter for the page's lifetime; start's third callback replaces its rows with at most
     * five fans.
     */
    private val recentAdapter = FansListAdapter()

    override fun onResultLayoutResId(): Int = R.layout.activity_fans

    override fun onInit() {
        // The title is set only when the route passed none, so a caller's title wins.
        if (getParams("title", "").isEmpty()) setTitle("我的粉丝")
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewX>(R.id.recentRv).run {
            // The recent list is a fixed preview of page 1, so paging is turned off.
            loadMoreEnable(false)
            adapter = recentAdapter
        }
        // FansRowClick gets the tapped row's page and detail, and this lambda hands both to
        // FansDetailFragmentHost.
        recentAdapter.setOnItemChildClickListener(FansRowClick(this) { page, detail -> FansDetailFragmentHost(detail, page).run() })
    }

    override fun onBindListener() {
        // Direct and recommended fans open FansListPlusActivity; the full list and the search open
        // FansListActivity and FansSearchActivity with team "all".
        onClick({ FansListPlusActivity.action(this, "direct", "直属粉丝") }, R.id.directLl)
        onClick({ FansListPlusActivity.action(this, "indirect", "推荐粉丝") }, R.id.indirectLl)
        onClick({ FansListActivity.action(this, "all", "全部粉丝") }, R.id.allTv)
        onClick({ FansSearchActivity.action(this, "all") }, R.id.searchTv)
        onClick({ showBindWechat() }, R.id.bindWechatTv)
    }

    override fun start() {
        // Filled before the requests, from the cached user info, so it needs no network.
        showWechat()
        HttpRequest.RequestBuilder("fans/fans_number")
            .binder(this)
            .enqueue(object : DetailCallback<FansNumberData>() {
                override fun suc(value: FansNumberData) = showNumbers(value)
                override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) = toast(msg)
            })
        // No failure handler is given here, so a failed request leaves levelsTv as the layout set
        // it.
        HttpRequest.RequestBuilder("fans/fans_numextend_new")
            .binder(this)
            .enqueue(object : DetailCallback<FansNumberData>() {
                override fun suc(value: FansNumberData) = showLevels(value)
            })
        // Page 1 with page_size 5 of team "all" keeps the preview to five rows.
        HttpRequest.RequestBuilder("fans/fans_listnew")
            .binder(this)
            .addParams("team_member", "all")
            .addParams("page", 1)
            .addParams("page_size", 5)
            .enqueue(object : HttpCallback<FansModel>() {
                override fun onResponse(value: FansModel?) {
                    val items = value?.data?.items
                    // A null body, null data or empty items all show the empty state; any rows
                    // replace the adapter's contents.
                    if (items.isNullOrEmpty()) findViewById<RecyclerViewX>(R.id.recentRv).noData()
                    else recentAdapter.setNewData(items.toMutableList())
                }

                override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                    findViewById<RecyclerViewX>(R.id.recentRv).loadError("加载失败")
                }
            })
    }

    /** The bind request failed: the dialog stays, ready for another try. */
    fun onBindFailed() {
        // dialog is set only once showBindWechat has shown a dialog; a failure before that is
        // ignored.
        if (!::dialog.isInitialized) return
        // Focus goes back to the input so the user can correct the id, and the dialog is not
        // dismissed.
        dialog.findViewById<EditText>(R.id.wechatEt)?.requestFocus()
    }

    private fun showNumbers(data: FansNumberData) {
        findViewById<TextView>(R.id.totalTv).text = data.total.toString()
        findViewById<TextView>(R.id.todayTv).text = data.today.toString()
        findViewById<TextView>(R.id.yesterdayTv).text = data.yesterday.toString()
        findViewById<TextView>(R.id.monthTv).text = data.month.toString()
        // The direct and indirect counts carry the "人" unit; for example, direct 12 shows "12 人".
        findViewById<TextView>(R.id.directNumTv).text = "${data.direct} 人"
        findViewById<TextView>(R.id.indirectNumTv).text = "${data.indirect} 人"
        findViewById<TextView>(R.id.validTv).text = "有效粉丝 ${data.valid} 人"
    }

    private fun showLevels(data: FansNumberData) {
        // Each level becomes "name count", joined by three spaces; for example, VIP 3 and SVIP 1
        // give "VIP 3   SVIP 1". An empty list gives an empty line.
        findViewById<TextView>(R.id.levelsTv).text = data.levels.joinToString("   ") { "${it.name} ${it.count}" }
    }

    private fun showWechat() {
        val weixin = App.instance.userInfo().data?.weixin_no
        // A null or empty weixin_no shows the not-bound hint and "去绑定"; otherwise the id and "修改"
        // are shown.
        findViewById<TextView>(R.id.wechatTv).text = if (StringUtils.isEmpty(weixin)) "未绑定微信号，粉丝无法联系你" else "我的微信号：$weixin"
        findViewById<TextView>(R.id.bindWechatTv).text = if (StringUtils.isEmpty(weixin)) "去绑定" else "修改"
    }

    private fun showBindWechat() {
        // The width is 80% of the screen (1080 px gives 864) and the height wraps the content.
        SearchDialogBuilder(this, R.layout.dialog_bind_wechat_no)
            .size((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            .onDismiss { showWechat() }
            .show { d, holder ->
                dialog = d
                // Cancel only dismisses; the onDismiss hook above still refreshes the WeChat
                // labels.
                holder.setOnClick({ _, _ -> d.dismiss() }, R.id.cancelTv)
                holder.setOnClick({ _, _ ->
                    val weixin = holder.getView<EditText>(R.id.wechatEt)?.text?.toString()?.trim() ?: ""
                    // A missing view or blank input becomes "", which is refused with a toast
                    // instead of being sent.
                    if (weixin.isEmpty()) toast("请输入微信号") else bindWechat(weixin)
                }, R.id.confirmTv)
            }
    }

    private fun bindWechat(weixin: String) {
        // The id is sent as weixin_no, and FansWechatBindCallback receives this activity and the
        // id to handle the result.
        HttpRequest.RequestBuilder("self_center/update_basic_info")
            .binder(this)
            .addParams("weixin_no", weixin)
            .enqueue(FansWechatBindCallback(this, weixin))
    }
}
