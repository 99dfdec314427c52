/*
 * Handles the reply to a regional order request. A code of 1 hands the order data to the pay
 * dialog for the "regional" flow, with an auth callback chained to this one. Any other reply
 * toasts its message, and a null reply toasts an empty string.
 */
package ui.user.regional

import org.alnotia.http.callback.HttpCallback
import com.jr.android.newModel.PayResultModel
import com.jr.android.utils.PayDialog

/**
 * 获取订单信息
 */
class PayResultCallback(
    val parent: AreaPayWayCallback
):HttpCallback<PayResultModel>() {

    /**
     * Failures toast the error message to the user.
     */
    override fun onFailure(throwable: Throwable,reLogin: Boolean) {
        parent.listener.activity.toast(throwable.message?:"")
    }

    override fun onResponse(response: PayResultModel?) {
        if (response?.code == 1){
            PayDialog.pay(parent.listener.activity,response.data, "regional", AuthResultCallback(this))
        }else{
            parent.listener.activity.toast(response?.msg?:"")
        }
    }

}
