/*
 * Builds two dialogs from layout resources and gives each a single click handler that acts on the
 * tapped button, then dismisses the dialog. The price dialog lets the direct-buy button proceed
 * only when the user has an invite code, and otherwise shows a prompt to bind one. The other
 * dialog maps its two buttons to callbacks supplied by the caller.
 */
package com.jr.android.utils

import android.content.Context
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.newModel.GoodsDetail
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jalvonia.www.R
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.utils.text.StringUtils
import org.alnotia.widget.panel.ActivityPanel

object CommonDialog {

    fun showComparePriceDialog(baseActivity: BaseActivity, goodsDetail: GoodsDetail) {
        // Touching outside does not close this dialog.
        SearchDialogBuilder(baseActivity, R.layout.dialog_compare_price).canceledOnTouchOutside(false)
                .show { dialog, holder ->
                    holder.setText(R.id.shareBuyBtn, "分享奖¥" + "${goodsDetail.shareGet}")
                            .setOnClick({ view, vh ->
                                when (view?.id) {
                                    R.id.directBuyBtn -> {
                                        // The invite code is checked at click time, from the app's
                                        // current user info.
                                        if (StringUtils.isEmpty(App.instance.userInfo().data.invite_code))
                                            ActivityPanel(baseActivity).default_("执行该操作需要绑定邀请人").setBtnRight("去填写")
                                                    .setBtnLeft("稍后填写").show { vh, isRight ->
                                                        if (isRight) {
                                                            // Only the right-hand button opens the binding
                                                            // screen, and the purchase is not resumed
                                                            // afterwards.
                                                            BindInviteCodeActivity.updateInviteCode(baseActivity, 3).navigation()
                                                        }
                                                    }
                                        else {
                                            BCUtils.action(baseActivity, goodsDetail!!.site, goodsDetail!!.goodsId, goodsDetail!!.couponurl)
                                        }
                                    }
                                }
                                // This runs for both registered buttons. shareBuyBtn has no branch
                                // of its own and only closes the dialog.
                                dialog.dismiss()
                            }, ids = *intArrayOf(R.id.shareBuyBtn, R.id.directBuyBtn))
                }
    }

    /**
     * knownTv runs no and inviteTv runs yes. Both callbacks do nothing by default.
     */
    fun showPddAuth(context: Context, no: () -> Unit = {}, yes: () -> Unit = {}) {
        SearchDialogBuilder(context, R.layout.dialog_pdd_auth).canceledOnTouchOutside(true).blockBackKey(false)
                .show { dialog, holder ->
                    holder.setOnClick({ view, vh ->
                        when (view?.id) {
                            R.id.inviteTv -> yes.invoke()
                            R.id.knownTv -> no.invoke()
                        }
                        dialog.dismiss()
                    }, ids = *intArrayOf(R.id.knownTv, R.id.inviteTv))
                }
    }
}
