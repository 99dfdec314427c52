/*
 * Fills the gold dialog with the level's need_gold followed by 金币, or just 金币 when levelInfo or
 * need_gold is null. It also wires inviteTv to an InviteClickListener that reads levelInfo back
 * through this binder.
 */
package app.ui.withdraw

import android.app.Dialog
import com.jr.android.newModel.LevelInfo
import com.jr.android.ui.tiXian.WithdrawActivity
import com.jalvonia.www.R
import org.alnotia.viewHolder.ViewHolder

class GoldDialogBinder(val activity: WithdrawActivity,val levelInfo:LevelInfo?):(Dialog,ViewHolder)->Unit{
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        //设置提示语文字
        holder.setText(
            R.id.valueTv, "${levelInfo?.need_gold?:""}金币"
        )
            .setOnClick(
            InviteClickListener(this),//设置点击监听
            R.id.inviteTv
        )
    }
}
