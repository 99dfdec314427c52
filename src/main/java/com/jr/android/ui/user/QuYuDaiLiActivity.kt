/*
 * Loads the signed-in user's agency record with one request in start() and shows its area and
 * term. AgencyCallback carries the answer back and checks that the activity is not finishing
 * before touching views or showing a toast. showAgency writes the fields. The history button has
 * its own listener.
 */
package com.jr.android.ui.user

import android.widget.TextView
import app.ui.user.BtHistoryClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.model.QuYuDaiLiModel
import org.alnotia.core.callback.DetailCallback
import org.alnotia.http.HttpRequest

/** The user's regional agency (/areacolor/get_info): region and term, and the subsidy history. */
class QuYuDaiLiActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.activity_qu_yu_dai_li

    override fun onBindListener() {
        findViewById<TextView>(R.id.btHistoryTv).setOnClickListener(BtHistoryClickListener(this))
    }

    override fun start() {
        HttpRequest.RequestBuilder("/areacolor/get_info").binder(this).enqueue(AgencyCallback(this))
    }

    fun showAgency(data: QuYuDaiLiModel.DataBean) {
        // Without the basic block nothing is written, and the views keep their layout text.
        val basic = data.basic ?: return
        findViewById<TextView>(R.id.areaNameTv).text = basic.area_name
        // A missing start or end date leaves that side blank rather than printing null.
        findViewById<TextView>(R.id.validTimeTv).text = "代理期限 ${basic.area_start_time ?: ""} 至 ${basic.area_end_time ?: ""}"
    }

    /**
     * A nested, non-inner class, so it holds the activity as an explicit field in order to reach
     * it.
     */
    private class AgencyCallback(val activity: QuYuDaiLiActivity) : DetailCallback<QuYuDaiLiModel.DataBean>() {
        override fun suc(value: QuYuDaiLiModel.DataBean) {
            if (!activity.isFinishing) activity.showAgency(value)
        }

        override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
            if (!activity.isFinishing) activity.toast(msg)
        }
    }
}
