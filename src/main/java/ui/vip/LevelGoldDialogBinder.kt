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
                        // A null or non-numeric level_id sends no payment. The round trip turns
                        // "07" into "7". This dialog is not dismissed here.
                        val levelId = levelInfo?.level_id?.toIntOrNull()
                        if (levelId != null) HttpRequestUtils.payGold(levelId.toString(), PayGoldCallback(this))
                    }
                }
            }, R.id.inviteTv)
    }
}
