/*
 * Builds the dialogs used around payment, places orders on the server and hands the returned
 * payment data to WeChat or Alipay. Each order method enqueues a request bound to the activity. On
 * a response code of 1 it calls success with the PayResult, then calls pay, which picks WeChat
 * when alipayurl is empty and Alipay otherwise. A string tag (extData) travels with each payment:
 * WeChat gets it inside the request, and Alipay gets it added to its result map and handed back to
 * the callbacks. A separate dialog shows the tutor and lets a user with an invite code copy the
 * tutor's WeChat number.
 */
package com.jr.android.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import com.alipay.sdk.app.PayTask
import com.ali.auth.third.core.util.CommonUtils
import com.social.share.wechat.WechatShareHelper
import com.jr.android.App
import com.jr.android.newModel.PayResult
import com.jr.android.newModel.PayResultModel
import com.jr.android.ui.login.BindInviteCodeActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.jalvonia.www.R
import org.alnotia.async.DelayExecutor
import org.alnotia.async.callback.AsyncTaskCallback
import app.feedback.QuickToast
import org.alnotia.widget.panel.ActivityPanel
import org.alnotia.core.image.ImageLoader2
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.http.HttpRequest.RequestBuilder
import org.alnotia.http.callback.HttpCallback
import org.alnotia.utils.ClipboardHelper
import org.alnotia.utils.text.StringUtils

object PayDialog {


    /**
     * Tags carried as extData through a payment. pay and alipayPay default to KAMI, placeOrder
     * defaults to PRIVIEGE_RECHARGE and placeOrderPhoneRecharge always sends PHONE_RECHARGE.
     */
    const val KAMI: String = "kami"
    const val PRIVIEGE_RECHARGE: String = "priviege_recharge"
    const val EARTH_PUSHING_MATERIAL: String = "earth_pushing_material"
    const val PHONE_RECHARGE: String = "phone_recharge"
    const val REGIONAL: String = "regional"
    const val AWAKE_UP: String = "awake_up"
    const val EXCLUSIVE_CODE: String = "exclusive_code"

    /**
     * Shows a bottom dialog for choosing the payment method and reports the choice as a number: 2
     * for WeChat, 1 for Alipay. listener runs only from the confirm button, never on close.
     */
    fun showPayWay(context: Context, listener: (payType: Int) -> Unit = {}) {
        SearchDialogBuilder(context, R.layout.dialog_pay_way)
                .size(-1, -2)
                .gravity(Gravity.BOTTOM)
                .animStyle(R.style.dialogAnimBottom2Up)
                .onInit { dialog, holder ->
                    val wechatTv = holder.getTextView(R.id.wechatTv)
                    val alipayTv = holder.getTextView(R.id.alipayTv)
                    // WeChat starts selected, so confirming without touching anything yields 2.
                    wechatTv?.isSelected = true
                    alipayTv?.isSelected = false
                    holder.setOnClick({ view, viewHolder ->
                        when (view.id) {
                            // The two options act as a radio pair: selecting one clears the other,
                            // so at most one is selected at a time.
                            R.id.alipayTv -> {
                                wechatTv?.isSelected = false
                                alipayTv?.isSelected = true
                            }
                            R.id.wechatTv -> {
                                wechatTv?.isSelected = true
                                alipayTv?.isSelected = false
                            }
                            R.id.closeIv -> dialog.dismiss()
                            R.id.surePayTv -> {
                                // payWay stays 0 only when neither option is selected; then a
                                // toast is shown and the dialog stays open.
                                var payWay = 0
                                if (wechatTv!!.isSelected) {
                                    payWay = 2
                                } else if (alipayTv!!.isSelected) {
                                    payWay = 1
                                }
                                if (payWay == 0) {
                                    CommonUtils.toast("请选择支付方式")
                                } else {
                                    listener.invoke(payWay)
                                    dialog.dismiss()
                                }

                            }
                        }
                    }, R.id.wechatTv, R.id.alipayTv, R.id.closeIv, R.id.surePayTv)

                }
                .show()
    }

    /**
     * Asks whether the payment went through. payed runs after the dialog is dismissed, while the
     * dialog stays open when repay runs.
     */
    fun showPayResult(context: Context, payed: (() -> Unit)? = null, repay: (() -> Unit)? = null) {
        SearchDialogBuilder(context, R.layout.dialog_pay_result, R.style.appTheme_Dialog)
                .size(-1, -2)
                .gravity(Gravity.CENTER)
                .animStyle(R.style.dialogAnimBottom2Up)
                .onInit { dialog, holder ->
                    holder.setOnClick({ view, viewHolder ->
                        when (view.id) {
                            R.id.payedTv -> {
                                dialog.dismiss()
                                if (payed != null) {
                                    payed.invoke()
                                }

                            }
                            R.id.repayTv -> {
                                if (repay != null) {
                                    repay.invoke()
                                }

                            }
                        }
                    }, R.id.payedTv, R.id.repayTv)
                }
                .show()
    }

    /**
     * Creates a phone top-up order for the given number, then starts payment with the
     * PHONE_RECHARGE tag. fail gets the exception message or the server msg, or an empty string if
     * neither exists.
     */
    fun placeOrderPhoneRecharge(activity: Activity,
                                id: String,
                                phone: String,
                                payType: Int,
                                alipaySuccess: ((resultStatus: String, extData: String) -> Any?)? = null,
                                success: (item: PayResult) -> Unit = {},
                                fail: (e: String) -> Any? = {}) {
        val requestBuilder = RequestBuilder("phone/phone_order").binder(activity)
                .addParams("id", id)
                .addParams("phone", phone)
                .addParams("pay_type", payType)

        requestBuilder.enqueue(object : HttpCallback<PayResultModel>() {
            override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                fail.invoke(e.message ?: "")
            }

            override fun onResponse(model: PayResultModel?) {
                // Only code 1 counts as a placed order; any other code, or a null model, is
                // treated as failure.
                if (model != null && model.code == 1) {
                    var payResult = model.data
                    success.invoke(payResult)
                    pay(activity, payResult, PayDialog.PHONE_RECHARGE, alipaySuccess)
                } else {
                    fail.invoke(model?.msg ?: "")
                }
            }
        })
    }

    /**
     * Creates an order for one of three product kinds, then starts payment with extData as the
     * tag. productType picks both the endpoint and which parameters are sent.
     */
    fun placeOrder(activity: Activity,
                   id: String,
                   productType: String,
                   type: Int,
                   productId: String?,
                   extData: String = PayDialog.PRIVIEGE_RECHARGE,
                   rechargeNumber: String = "",
                   money: String = "",
                   count: String = "",
                   alipaySuccess: ((resultStatus: String, extData: String) -> Any?)? = null,
                   success: (item: PayResult) -> Unit = {},
                   fail: (e: String) -> Any? = {}) {
        // For example, "2" posts to cjkm/rechargeorder with product_id, recharge_number and money
        // sent as amount. "1" sends productId as goods_no plus money and count, and "3" sends no
        // amount at all. Any other value leaves the path empty and adds no parameters.
        val path = when (productType) {
            "1" -> "cjkm/payorder"
            "2" -> "cjkm/rechargeorder"
            "3" -> "cjkm/tenlntorder"
            else -> ""
        }
        val requestBuilder = RequestBuilder(path).binder(activity)
        when (productType) {
            "1" -> {
                requestBuilder.addParams("id", id)
                requestBuilder.addParams("type", type)
                // A null productId is sent as an empty string rather than being left out.
                requestBuilder.addParams("goods_no", productId ?: "")
                requestBuilder.addParams("money", money)
                requestBuilder.addParams("count", count)
            }
            "2" -> {
                requestBuilder.addParams("id", id)
                requestBuilder.addParams("type", type)
                requestBuilder.addParams("product_id", productId ?: "")
                requestBuilder.addParams("recharge_number", rechargeNumber)
                requestBuilder.addParams("amount", money)
            }
            "3" -> {
                requestBuilder.addParams("id", id)
                requestBuilder.addParams("type", type)
                requestBuilder.addParams("product_id", productId ?: "")
                requestBuilder.addParams("recharge_number", rechargeNumber)
            }
            else -> {
            }
        }

        requestBuilder.enqueue(object : HttpCallback<PayResultModel>() {
            override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                fail.invoke(e.message ?: "")
            }

            override fun onResponse(model: PayResultModel?) {
                if (model != null && model.code == 1) {
                    var payResult = model.data
                    success.invoke(payResult)
                    // success is invoked before pay, so the caller receives the order data before
                    // the payment app is reached.
                    pay(activity, payResult, extData, alipaySuccess)
                } else {
                    // A null model reaches fail with an empty message. onFailure also calls
                    // fail.
                    fail.invoke(model?.msg ?: "")
                }
            }
        })
    }


    /**
     * Routes an order's payment data to one provider. An empty alipayurl sends the prepay fields
     * to WeChat, and any non-empty value is passed to Alipay as its order string. alipaySuccess
     * and alipayFail apply only on the Alipay path.
     */
    fun pay(context: Activity,
            value: PayResult,
            extData: String = KAMI,
            alipaySuccess: ((resultStatus: String, extData: String) -> Any?)? = null,
            alipayFail: ((resultStatus: String, extData: String) -> Any?)? = null) {
        if (StringUtils.isEmpty(value.alipayurl)) {
            wechatPay(value, extData)
        } else {
            alipayPay(context, value.alipayurl, alipaySuccess, alipayFail, extData)
        }

    }

    fun wechatPay(payResult: PayResult, extData: String = "kami") {
        // Without the WeChat app installed, the method shows a toast and returns without sending
        // anything.
        if (!WechatShareHelper.checkInstall("com.tencent.mm")) {
            QuickToast.show("未安裝微信")
            return
        }
        val api = App.api
        val req = PayReq()
        req.appId = payResult.appid

        req.partnerId = payResult.partnerid
        req.prepayId = payResult.prepayid
        req.nonceStr = payResult.noncestr
        // PayReq's fields are strings, so the timestamp is converted with toString.
        req.timeStamp = payResult.timestamp.toString()
        req.packageValue = payResult.`package`
        req.sign = payResult.sign
        // WeChat hands extData back in its payment response, so the tag identifies the purchase
        // there.
        req.extData = extData

        // sendReq only hands the request to WeChat; the payment outcome does not come back to this
        // method.
        api.sendReq(req)
    }

    fun alipayPay(activity: Activity, url: String,
                  success: ((resultStatus: String, extData: String) -> Any?)? = null,
                  fail: ((resultStatus: String, extData: String) -> Any?)? = null,
                  extData: String = KAMI) {
        // payV2 blocks until the user leaves the Alipay flow, so it runs in onASync and its result
        // map is delivered to onAccept.
        DelayExecutor.action(object : AsyncTaskCallback<Map<String, String>> {
            override fun onASync(): Map<String, String> {
                var payTask = PayTask(activity)
                var payV2 = payTask.payV2(url, true)
                // extData is added to the result map so the tag reaches onAccept together with the
                // status.
                payV2.put("extData", extData)
                return payV2
            }

            override fun onAccept(map: Map<String, String>) {
                var resultStatus = map["resultStatus"]
                var result = map["result"]
                var extData = map["extData"]
                var memo = map["memo"]
                // Only the status "9000" goes to success; any other status goes to fail, and both
                // callbacks receive the status and the tag. Either callback may be null and is
                // then skipped.
                if (resultStatus == "9000") {
                    success?.invoke(resultStatus!!, extData!!)
                } else {
                    fail?.invoke(resultStatus!!, extData!!)
                }
            }

            override fun onError(e: Exception) {
                // Errors get only the default handling; neither success nor fail is called.
                super.onError(e)
            }

        })
    }


    //联系导师弹窗
    fun callBoassDialog(activity: Activity) {
        // A user with no invite code gets a prompt to bind one instead of the tutor dialog.
        val data = App.instance.userInfo().data
        if (StringUtils.isEmpty(data.invite_code)) {
            ActivityPanel(activity)
                    .default_("执行该操作需要绑定邀请人")
                    .setBtnRight("去填写")
                    .setBtnLeft("稍后填写")
                    .show { view, b: Boolean ->
                        if (b) {
                            // When b is true, the invite-code screen is opened with 3.
                            BindInviteCodeActivity.updateInviteCode(activity, 3).navigation()
                        }
                    }
        } else {
            SearchDialogBuilder(activity, R.layout.dialog_call_boss)
                    .onInit { dialog, holder ->
                        holder.setOnClick({ view1, viewHolder1 ->
                            dialog.dismiss()
                        }, R.id.closeIv)
                                .setOnClick({ view2, viewHolder2 ->
                                    if (StringUtils.isEmpty(data.tutor.weChatNumber)) {
                                        // With no tutor WeChat number, only a toast is shown.
                                        // Otherwise the number is copied before WeChat is opened
                                        // so it can be pasted there. The dialog closes in both
                                        // cases.
                                        CommonUtils.toast("导师尚未填写微信")
                                    } else {
                                        ClipboardHelper.copyTxt(activity, data.tutor.weChatNumber)
                                        CommonUtils.toast("复制成功，正在拉起微信")
                                        ShareLocalUtils.openWechat(activity)
                                    }
                                    dialog.dismiss()
                                }, R.id.copyTv)
                    }
                    .show { dialog, holder ->
                        holder.setText(R.id.titleTv, data.tutor.name)
                        // The show callback fills in the tutor's name and cover image once the
                        // dialog is displayed.
                        val coverurl = data.tutor.coverurl
                        val coverIv = holder.getImageView(R.id.coverIv)
                        ImageLoader2.loadImage(activity, coverurl, coverIv!!)
                    }

        }
    }

}
