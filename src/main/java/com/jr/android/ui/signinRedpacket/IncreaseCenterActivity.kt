/*
 * Lists market offers in a RecyclerViewXX that IncreaseCenterLoader fills. The adapter's
 * child-click listener is given this activity. handleItemChildClick posts
 * earn_gold_coins/set_confirm for the chosen offer and reloads the list on success.
 */
package com.jr.android.ui.signinRedpacket

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.signin.increase.IncreaseCenterLoader
import app.signin.increase.IncreaseItemChildClick
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.IncreaseCenterModel
import com.jr.android.newModel.ValueAddCenter
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.callback.DetailCallback
import org.alnotia.core.widgets.RecyclerViewXX
import org.alnotia.http.HttpRequest

/**
 * 增值中心 (the yuanbao market): the offers other users posted; "成交" takes one
 * (`earn_gold_coins/set_confirm`), and the list reloads.
 */
class IncreaseCenterActivity : BaseActivity() {

    companion object {
        fun action(context: Context, valueAddCenter: ValueAddCenter) {
            NavigationBuilder(context, IncreaseCenterActivity::class.java)
                .addParams("data", valueAddCenter)
                .navigation()
        }
    }

    /**
     * Typed as the base adapter; handleItemChildClick reads offers from it by position.
     */
    val adapter: BaseAdapter<IncreaseCenterModel.DataBean> = OfferAdapter()

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_increase_center

    override fun onInit() {
        fitSystemWindows(findViewById(R.id.titleContainer))
        findViewById<TextView>(R.id.titleTv).text = "增值中心"
    }

    override fun onInitLayout() {
        findViewById<RecyclerViewXX>(R.id.rvXX).adapter = adapter
        adapter.setOnItemChildClickListener(IncreaseItemChildClick(this))
    }

    override fun onBindListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener { onBackPressed() }
    }

    override fun start() {
        findViewById<RecyclerViewXX>(R.id.rvXX).refresh(IncreaseCenterLoader(this))
    }

    /** "成交" of the offer at [position] (the user's own offers have none). */
    fun handleItemChildClick(position: Int) {
        // A null item ends the call without sending a request.
        val item = adapter.getItem(position) ?: return
        // Only the offer's id is sent.
        HttpRequest.RequestBuilder("earn_gold_coins/set_confirm")
            .binder(this)
            .addParams("id", item.id)
            .enqueue(object : DetailCallback<Any>() {
                override fun onStart() = loadingDialog.show("成交中")
                override fun suc(value: Any) {
                    toast("成交成功")
                    // The list reloads only after success; on failure it stays as it is and the
                    // message is shown as a toast.
                    findViewById<RecyclerViewXX>(R.id.rvXX).refresh()
                }

                override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) = toast(msg)
                override fun onEnd() = loadingDialog.dismiss()
            })
    }

    private class OfferAdapter : BaseAdapter<IncreaseCenterModel.DataBean>(R.layout.item_increase_center) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: IncreaseCenterModel.DataBean, viewType: Int) {
            holder.setText(R.id.nameTv, itemData.nickname)
                .setImgUrl(R.id.avatarIv, itemData.avatar)
                .setText(R.id.typeTv, if (itemData.type == 2) "求购" else "出售")
                .setText(R.id.countTv, "${itemData.yuan_bao}个元宝")
                .setText(R.id.priceTv, "单价 ¥${itemData.price}")
                .setText(R.id.timeTv, itemData.created_at)
                .setText(R.id.confirmTv, if (itemData.is_self == 1) "我的" else "成交")
                .setEnabled(R.id.confirmTv, itemData.is_self != 1)
                .addOnClickListener(R.id.confirmTv)
        }
    }
}
