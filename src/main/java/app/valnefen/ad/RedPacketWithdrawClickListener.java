/*
 * Click handler for the wallet's withdraw action. It collects the adapter's MoneyData entries
 * marked selected and sends a withdraw request of type 1 for the first entry's money. Results come
 * back through EarnWithdrawFailHandler, which toasts and calls withdrawSuc, and
 * WithdrawErrorToastHandler, which only toasts.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.newModel.MoneyData;
import com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity;
import com.jr.android.utils.HttpRequestUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RedPacketWithdrawClickListener implements View.OnClickListener {
    
    public final RedPacketWalletActivity activity;
    
    public RedPacketWithdrawClickListener(RedPacketWalletActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        ArrayList arrayList;
        Iterable data = activity.getAdapter().getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "adapter.data");
        arrayList = new ArrayList();
        // The scan keeps adapter order, so when several entries are selected the earliest one in
        // the list is used.
        for (Object next : data) {
            MoneyData obj = (MoneyData) next;
            // Each element is cast to MoneyData, so any other item type in the adapter throws
            // ClassCastException.
            if (obj.getHasSelect()) {
                arrayList.add(next);
            }
        }
        // Only the first selected entry's amount is sent. With no entry selected, nothing is
        // sent.
        if (arrayList.isEmpty()) {
            return;
        }
        HttpRequestUtils.INSTANCE.withdraw(activity, 1, ((MoneyData) arrayList.get(0)).getMoney(), new EarnWithdrawFailHandler(this), new WithdrawErrorToastHandler(this));
    }
}
