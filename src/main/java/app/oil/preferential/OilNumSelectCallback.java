/*
 * Two-argument callback for the fuel choice. It stores the goods type and oil number on the
 * activity, shows the number with a "#" suffix on the oil number tab, and calls check() so the
 * activity can act on the new selection.
 */
package app.oil.preferential;

import android.widget.TextView;

import com.jr.android.ui.oilPreferential.OilPreferentialActivity;

import app.main.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OilNumSelectCallback extends Lambda implements Function2 {
    public final OilPreferentialActivity $activity;

    public OilNumSelectCallback(OilPreferentialActivity oilPreferentialActivity) {
        super(2);
        this.$activity = oilPreferentialActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke(((Number) obj).intValue(), (String) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(int type, String oilNum) {
        Intrinsics.checkParameterIsNotNull(oilNum, "oilNum");
        // OilItemClickListener later reads this type, treating 0 as gasoline and any other value
        // as diesel.
        this.$activity.setOilGoodsSelect(type);
        this.$activity.setOilNum(oilNum);
        TextView textView = (TextView) this.$activity.findViewById(ViewIds.oilNumTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "oilNumTv");
        textView.setText(oilNum + "#");
        this.$activity.check();
    }
}
