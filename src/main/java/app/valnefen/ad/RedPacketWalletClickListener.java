/*
 * Click listener that opens RedPacketWalletActivity with the EarnActivity's current quqianMoney.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;
import com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity;

public final class RedPacketWalletClickListener implements View.OnClickListener {

    public final EarnActivity activity;

    public RedPacketWalletClickListener(EarnActivity earnActivity) {
        this.activity = earnActivity;
    }

    @Override
    public final void onClick(View view) {
        String quqianMoney = this.activity.quqianMoney;
        // While quqianMoney is still null the tap does nothing, so the wallet screen never opens
        // without an amount.
        if (quqianMoney != null) {
            RedPacketWalletActivity.Companion.action(this.activity, quqianMoney);
        }
    }
}
