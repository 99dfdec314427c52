/*
 * Detail callback for the vip center response: it keeps the level_3 info on the activity, where
 * UpgradeClickListener reads it, and when that info exists it shows or hides upgradePartnerTv and
 * sets its price text.
 */
package app.ui.withdraw;

import android.view.View;
import android.widget.TextView;

import app.main.ViewIds;
import org.alnotia.core.callback.DetailCallback;

import com.jr.android.newModel.LevelInfo;
import com.jr.android.newModel.LevelInfoModel;
import com.jr.android.newModel.VipCenter;
import com.jr.android.ui.tiXian.WithdrawActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VipCenterCallback extends DetailCallback<VipCenter> {
    public final WithdrawActivity activity;

    public VipCenterCallback(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override
    public void suc(VipCenter vipCenter) {
        Intrinsics.checkParameterIsNotNull(vipCenter, "value");
        WithdrawActivity withdrawActivity = this.activity;
        LevelInfoModel level_info = vipCenter.getLevel_info();
        // levelInfo is overwritten on every response and becomes null when level_info is missing,
        // so the info from an older response is not kept.
        withdrawActivity.levelInfo = level_info != null ? level_info.getLevel_3() : null;
        LevelInfo levelInfo = this.activity.levelInfo;
        if (levelInfo != null) {
            TextView textView = (TextView) this.activity.findViewById(ViewIds.upgradePartnerTv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "upgradePartnerTv");
            String level_id = vipCenter.getLevel_id();
            if (level_id == null) {
                // A null level_id is treated as empty, which hides the text below.
                level_id = "";
            }
            // Only a level_id of exactly "2" shows the text; "02" or "3" hide it.
            textView.setVisibility(Intrinsics.areEqual((Object) level_id, (Object) "2") ? View.VISIBLE : View.GONE);
            TextView textView2 = (TextView) this.activity.findViewById(ViewIds.upgradePartnerTv);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "upgradePartnerTv");
            StringBuilder sb = new StringBuilder();
            sb.append("支付");
            sb.append(levelInfo.getNeed_gold());
            sb.append("金币领取小礼品");
            // Example: need_gold 100 gives 支付100金币领取小礼品.
            textView2.setText(sb.toString());
        }
    }
}
