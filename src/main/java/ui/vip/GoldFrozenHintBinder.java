/*
 * Success callback for the vip-center request. It writes the frozen gold total from the result
 * into the activity's hint text view, between a fixed prefix and a fixed suffix; a total of 200
 * appears as 200 in the middle of the sentence.
 */
package ui.vip;

import android.widget.TextView;

import com.jr.android.newModel.VipCenter;
import com.jr.android.ui.vip.GoldFrozenActivity;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.callback.DetailCallback;

public final class GoldFrozenHintBinder extends DetailCallback<VipCenter> {
    public final GoldFrozenActivity activity;

    public GoldFrozenHintBinder(GoldFrozenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void suc(VipCenter value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // The view is looked up on every success, so the activity's layout must contain hintTv
        // when the callback fires.
        TextView hintTv = (TextView) this.activity.findViewById(ViewIds.hintTv);
        Intrinsics.checkExpressionValueIsNotNull(hintTv, "hintTv");
        hintTv.setText("累计冻结" + value.getGold_frozen() + "金币，确认收货15天后金币解冻");
    }
}
