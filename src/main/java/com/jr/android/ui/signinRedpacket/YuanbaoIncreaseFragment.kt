/*
 * One offer form per trade type. newInstance stores the type and the ValueAddCenter in arguments,
 * which survive fragment re-creation, and the getters read them back on each use. onInitLayout
 * sets the texts by type and leaves the button disabled. A shared YuanbaoTextWatcher, given this
 * fragment, watches both fields, and post validates the input and sends the offer.
 */
package com.jr.android.ui.signinRedpacket

import android.os.Bundle
import android.widget.TextView
import app.signin.increase.YuanbaoTextWatcher
import com.jalvonia.www.R
import com.jr.android.newModel.ValueAddCenter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.callback.DetailCallback
import org.alnotia.core.widgets.EditTextClear
import org.alnotia.http.HttpRequest

/**
 * Posts a yuanbao offer (`earn_gold_coins/add_increase`): how many, at what unit price (the
 * centre's rate when left empty); the total shows as it is typed (YuanbaoTextWatcher).
 */
class YuanbaoIncreaseFragment : BaseFragment() {

    companion object {
        /** type 1 sells yuanbao, 2 wants to buy them. */
        @JvmStatic
        fun newInstance(type: Int, item: ValueAddCenter?): YuanbaoIncreaseFragment = YuanbaoIncreaseFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putSerializable("data", item)
            }
        }
    }

    override val isUsingBaseLayout: Boolean = false

    /** The value-added centre figures the offer starts from. */
    @Suppress("DEPRECATION")
    fun getItem(): ValueAddCenter? = arguments?.getSerializable("data") as? ValueAddCenter

    /**
     * A missing arguments bundle or key reads as 1, i.e. sell.
     */
    private val type: Int
        get() = arguments?.getInt("type", 1) ?: 1

    override fun onResultLayoutResId(): Int = R.layout.fragment_yuanbao_increase

    override fun onInitLayout() {
        val item = getItem()
        // Selling shows the user's balance, falling back to "0"; buying shows a fixed hint.
        getView<TextView>(R.id.hintTv, requireView()).text = if (type == 1)
            "可出售元宝：${item?.user_yuan_bao ?: "0"}" else "按单价求购元宝，成交后元宝到账"
        getView<EditTextClear>(R.id.yuanbaoPriceEtc, requireView()).hint = "单价，默认 ${item?.ratio ?: ""}"
        getView<TextView>(R.id.yuanbaoIncreaseTv, requireView()).apply {
            text = if (type == 1) "发布出售" else "发布求购"
            // Starts disabled until the watcher changes it.
            isEnabled = false
        }
    }

    override fun onBindListener() {
        // One watcher instance serves both fields, so editing either one triggers the same
        // recalculation.
        val watcher = YuanbaoTextWatcher(this)
        getView<EditTextClear>(R.id.yuanbaoNumEtc, requireView()).addTextChangedListener(watcher)
        getView<EditTextClear>(R.id.yuanbaoPriceEtc, requireView()).addTextChangedListener(watcher)
        onClick({ post() }, R.id.yuanbaoIncreaseTv)
    }

    private fun post() {
        // view is null once the view is destroyed; a click then does nothing.
        val root = view ?: return
        val num = getView<EditTextClear>(R.id.yuanbaoNumEtc, root).text.toString().trim()
        // An empty price falls back to the centre's ratio, or else to empty, which the check below
        // rejects. For example, price "" with ratio "100" sends 100.
        val price = getView<EditTextClear>(R.id.yuanbaoPriceEtc, root).text.toString().trim().ifEmpty { getItem()?.ratio ?: "" }
        // The count must be a positive integer: "2.5", "0" and "" are all rejected.
        if ((num.toIntOrNull() ?: 0) <= 0) {
            toast("请输入元宝数量")
            return
        }
        // The price may have decimals but must be above zero.
        if ((price.toDoubleOrNull() ?: 0.0) <= 0.0) {
            toast("请输入单价")
            return
        }
        HttpRequest.RequestBuilder("earn_gold_coins/add_increase")
            .binder(this)
            .addParams("type", type)
            .addParams("num", num)
            .addParams("price", price)
            .enqueue(object : DetailCallback<Any>() {
                override fun onStart() = loadingDialog.show("发布中")
                override fun suc(value: Any) {
                    toast("发布成功")
                    // Only the count is cleared, so the price stays for the next offer; root is
                    // the view captured when the button was clicked.
                    getView<EditTextClear>(R.id.yuanbaoNumEtc, root).setText("")
                }

                override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) = toast(msg)
                override fun onEnd() = loadingDialog.dismiss()
            })
    }
}
