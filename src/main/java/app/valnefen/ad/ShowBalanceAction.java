/*
 * Handles a loaded gold balance: it stores the balance on RedPacketWalletActivity, then shows its
 * gold_money in the balance view with a currency sign in front.
 */
package app.valnefen.ad;

import android.widget.TextView;

import app.main.ViewIds;
import com.jr.android.newModel.GoldBalance;
import com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowBalanceAction extends Lambda<Unit> implements Function1<GoldBalance, Unit> {
    public final RedPacketWalletActivity activity;

    public ShowBalanceAction(RedPacketWalletActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(GoldBalance it) {
        // Stored before display so other activity code can read the latest balance.
        activity.goldBalance = it;
        TextView balanceTv = (TextView) activity.findViewById(ViewIds.balanceTv);
        balanceTv.setText("\u00a5" + it.getGold_money());
        return Unit.INSTANCE;
    }
}
