/*
 * Click handler for the wallet screen that opens WithdrawDetailActivity with a fixed title and the
 * gold money from the activity's GoldBalance.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.newModel.GoldBalance;
import com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity;
import com.jr.android.ui.valnefen.yyyPlus.WithdrawDetailActivity;

public final class RedPacketBalanceClickListener implements View.OnClickListener {
    
    public final RedPacketWalletActivity activity;
    
    public RedPacketBalanceClickListener(RedPacketWalletActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        GoldBalance balance = activity.goldBalance;
        // When goldBalance is null, the click does nothing and no screen opens.
        if (balance != null) {
            WithdrawDetailActivity.Companion.action(activity, "余额明细", balance.getGold_money());
        }
    }
    
}
