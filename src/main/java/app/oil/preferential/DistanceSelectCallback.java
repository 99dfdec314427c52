/*
 * One-argument callback for the distance-or-price sort choice. It stores the chosen type on the
 * activity, updates the distance tab label and then calls check(). The generic invoke unboxes the
 * argument as a Number.
 */
package app.oil.preferential;

import android.widget.TextView;

import com.jr.android.ui.oilPreferential.OilPreferentialActivity;

import app.main.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DistanceSelectCallback extends Lambda implements Function1 {
    public final OilPreferentialActivity $activity;

    public DistanceSelectCallback(OilPreferentialActivity oilPreferentialActivity) {
        super(1);
        this.$activity = oilPreferentialActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int type) {
        this.$activity.setDistanceSelect(type);
        TextView textView = (TextView) this.$activity.findViewById(ViewIds.distanceTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "distanceTv");
        // Type 0 shows the nearest-distance label and any other value shows the lowest-price
        // label, so only 0 is treated as a distance sort.
        textView.setText(this.$activity.getDistanceSelect() == 0 ? "距离最近" : "价格最低");
        this.$activity.check();
    }
}
