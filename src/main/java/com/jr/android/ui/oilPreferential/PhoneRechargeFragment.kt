/*
 * A lazily loaded fragment that lists phone-recharge orders. onInitLayout adds a spacing
 * decoration to the rvXX list and attaches the inner Adapter. start then gives the list a
 * PhoneRechargeRefreshListener built with this fragment, which drives loading. The Adapter fills
 * each row from a PhoneRechargeList item: it maps the status code to a label, shows a failure
 * reason for status "3", and sizes up the price digits.
 */
package com.jr.android.ui.oilPreferential

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import app.main.core.ui.oil.PhoneRechargeRefreshListener
import com.jr.android.newModel.PhoneRechargeList
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import kotlinx.android.synthetic.main.fragment_dirt_oil.*
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.text.StringUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

class PhoneRechargeFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {
    /**
     * Created with the fragment, so it already exists when onInitLayout attaches it to the list.
     */
    var adapter = Adapter()
    override fun onInitLayout() {
        // The 10 dp spacing is converted to pixels, and context!! throws if the fragment is not
        // attached at this point.
        rvXX.addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(context!!, 10.0f).toInt(), 0))
        rvXX.adapter = adapter
    }

    override fun start() {
        rvXX.refresh(PhoneRechargeRefreshListener(this))
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.fragment_dirt_oil
    }

    override fun onInit() {
    }

    override fun onBindListener() {
    }

    inner class Adapter : BaseAdapter<PhoneRechargeList>(R.layout.item_phone_recharge) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: PhoneRechargeList, viewType: Int) {
            // Rows are recycled, so every bind starts from this state; otherwise a reused row
            // could still show the reason from an earlier failed order.
            holder.setGone(R.id.failMsgTv, false)
            // A status outside "0" to "3" gets an empty label. A pay_type of "1" shows one payment
            // label, and any other value, including empty, shows the other.
            holder
                    .setText(R.id.statusTv, when (itemData.status) {
                        "0" -> "未支付"
                        "1" -> "充值中"
                        "2" -> "充值成功"
                        "3" -> {
                            // The failure-reason view is hidden above and shown only inside the
                            // status "3" branch, as a side effect of picking the status text.
                            holder.setGone(R.id.failMsgTv, !StringUtils.isEmpty(itemData.message))
                            // The reason text is set even when the message is empty; the call
                            // above alone decides whether the view shows.
                            holder.setText(R.id.failMsgTv, "失败原因：${itemData.message}")
                            "充值失败"
                        }
                        else -> ""
                    })
                    .setText(R.id.directOilTv, "话费订单")
                    .setText(R.id.nameTv, itemData.product_name)
                    .setText(R.id.priceTv, SpannableStringBuilder().apply {
                        append("¥")
                        append(itemData.pay_money)
                        // The span starts after the currency sign. For pay_money "30.00" the
                        // builder holds "¥30.00" (length 6), so the span covers 1 to 6 and only
                        // the digits grow 1.5 times.
                        setSpan(RelativeSizeSpan(1.5f), length - itemData.pay_money.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    })
                    .setText(R.id.orderSnTv, "订单编号：${itemData.order_no}")
                    .setText(R.id.accountTv, "充值手机号：${itemData.phone}")
                    .setText(R.id.typeTv, "充值类型：${if (itemData.pay_type == "1") "支付宝" else "微信"}")
                    .setText(R.id.timeTv, "支付时间：${itemData.created_at}")
        }
    }
}
