/*
 * Fills the income dialog with four amounts, each shown as a yen sign followed by the value with
 * only the value enlarged by 1.3, plus two hint texts, and sends clicks on recommend and close to
 * one share handler.
 */
package app.privilege.dialogs

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import com.jr.android.newModel.UserInfo
import com.jr.android.ui.privilege.PriviegeCenterFragment
import com.jalvonia.www.R
import org.alnotia.viewHolder.ViewHolder

/**
 * info and its four money fields must be non-null when the dialog binds, since the spans take
 * their lengths with !!.
 */
class PrivilegeIncomeDialogBinder(
    @JvmField val fragment: PriviegeCenterFragment,
    val context: Context,
    val info: UserInfo?
) : ((Dialog, ViewHolder) -> Unit) {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setText(
            R.id.priceTv, SpannableStringBuilder().apply {
                append("¥")
                append(info?.total_money)
                // The span starts after the yen sign: for total_money "12.5" the text is "¥12.5"
                // of length 5, so the span covers 1 to 5.
                setSpan(RelativeSizeSpan(1.3f), length - info?.total_money!!.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        ).setText(
            R.id.priceShengTv, SpannableStringBuilder().apply {
                append("¥")
                append(info?.sheng_money)
                setSpan(RelativeSizeSpan(1.3f), length - info?.sheng_money!!.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        ).setText(
            R.id.shopRebatePriceTv, SpannableStringBuilder().apply {
                append("¥")
                append(info?.goods_fanli)
                setSpan(RelativeSizeSpan(1.3f), length - info?.goods_fanli!!.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        ).setText(R.id.shopRebateHintTv, info?.goods_info)
                .setText(
                    R.id.playRebatePriceTv, SpannableStringBuilder().apply {
                        append("¥")
                        append(info?.eatdrink_fanli)
                        setSpan(RelativeSizeSpan(1.3f), length - info?.eatdrink_fanli!!.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                )
                .setText(R.id.playRebateHintTv, info?.eatdrink_info)
                .setOnClick(PrivilegeShareClickHandler(this, dialog), R.id.recommendTv, R.id.closeIv)
    }
}
