/*
 * Handles child clicks in a CircleItemFragment1 list. It fetches the clicked item and branches on
 * the child's view id. Share, copy and download need an invite code on the current user. Without
 * one, they show a confirm dialog whose callback can open the binding screen, and then return.
 * With a code, share sends the item's ShareUrl directly to getTaoWordsSuc. Copy and download
 * request a link conversion tagged "comment" or "download". The goods container and the coupon
 * button both open the goods details page.
 */
package app.circle

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jr.android.App
import com.jr.android.model.ExplosiveProductsModel
import com.jr.android.ui.circle.CircleItemFragment1
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jalvonia.www.R
import org.alnotia.utils.text.StringUtils

class CircleItemClickListener
    (val fragment: CircleItemFragment1)
: BaseQuickAdapter.OnItemChildClickListener{

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        // Every item must be a non-null ExplosiveProductsModel.DataBean. Otherwise the assertion
        // or the cast throws before any branch runs.
        val data = fragment.adapter.getItem(position)!! as ExplosiveProductsModel.DataBean
        when (view.id) {
            R.id.shareTv -> {
                // The three invite-code checks differ only in the dialog callback, which tells
                // which action was blocked.
                if (StringUtils.isEmpty(App.instance.userInfo().data.invite_code)) {
                    fragment
                        .isOkDialog()
                        .default("执行该操作需要绑定邀请人")
                        .setBtnRight("去填写")
                        .setBtnLeft("稍后填写")
                        .show(ShareInviteCodeCallback(this))
                    return
                }
                data.let {
                    fragment.apply {
                        // Sharing needs no network step. The item's ShareUrl goes to
                        // getTaoWordsSuc in place of a password the server would generate.
                        getTaoWordsSuc(position, "share", it, it.ShareUrl)
                    }
                }
            }
            R.id.copyTv -> {
                if (StringUtils.isEmpty(App.instance.userInfo().data.invite_code)) {
                    fragment
                        .isOkDialog()
                        .default("执行该操作需要绑定邀请人")
                        .setBtnRight("去填写")
                        .setBtnLeft("稍后填写")
                        .show(CopyInviteCodeCallback(this))
                    return
                }
                // "comment" and "download" are the type strings that tell apart the two flows that
                // both run through requestChangeLink.
                fragment.requestChangeLink(position, "comment", data)
            }

            R.id.downloadTv -> {
                if (StringUtils.isEmpty(App.instance.userInfo().data.invite_code)) {
                    fragment
                        .isOkDialog()
                        .default("执行该操作需要绑定邀请人")
                        .setBtnRight("去填写")
                        .setBtnLeft("稍后填写")
                        .show(DownloadInviteCodeCallback(this))
                    return
                }

                fragment.requestChangeLink(position, "download", data)
            }

            R.id.goodsContainer -> {
                // The activity is asserted non-null, so this branch needs the fragment to be
                // attached.
                fragment.activity!!.apply {
                    GoodsDetailsActivity
                        .action(this, data.site , data.itemid)
                }
            }

            // This branch goes to the same place as goodsContainer, using the item's site and
            // itemid.
            R.id.lingQuanTv -> {
                fragment.activity!!.apply {
                    GoodsDetailsActivity
                        .action(this, data.site, data.itemid)
                }
            }
        }
    }

}
