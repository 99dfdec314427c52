package ui.vip

import android.app.Dialog
import org.alnotia.viewHolder.ViewHolder
import com.jr.android.newModel.LevelInfo
import com.jr.android.ui.vip.VipCenterFragment
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R

class LevelGoldDialogBinder(val fragment: VipCenterFragment, val levelInfo: LevelInfo?) : Function2<Dialog, ViewHolder, Unit> {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        // A null levelInfo shows only "金币" with no number.
        holder.setText(R.id.valueTv, "${levelInfo?.need_gold ?: ""}金币")
            .setOnClick({ v, vh ->
                when (v.id) {
                    R.id.inviteTv -> {
                        // parseInt throws on a null or non-numeric level_id. The round trip turns
                        // "07" into "7". This dialog is not dismissed here.
                        HttpRequestUtils.payGold(Integer.parseInt(levelInfo?.level_id).toString(), PayGoldCallback(this))
                    }
                }
            }, R.id.inviteTv)
    }
}
